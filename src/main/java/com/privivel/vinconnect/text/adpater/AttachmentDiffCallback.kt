/*
 * Feeds DiffUtil the old and new attachment lists, comparing entries with equals for both identity
 * and contents.
 */
package com.privivel.vinconnect.text.adpater

import androidx.recyclerview.widget.DiffUtil
import com.privivel.vinconnect.text.model.Attachment

class AttachmentDiffCallback(
    private val oldList: List<Attachment>,
    private val newList: List<Attachment>
) : DiffUtil.Callback() {

    /**
     * Identity and contents use the same equality, so a changed attachment counts as a removal
     * plus an insertion rather than a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size
}
