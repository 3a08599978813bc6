/*
 * Room entity for an attachments row, tied to a message through messageId.
 */
package com.privivel.vinconnect.text.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.privivel.vinconnect.text.model.MediaSource
import com.privivel.vinconnect.text.model.MediaType

@Entity(tableName = "attachments")
data class DataBaseAttachment(
    var path: String,
    var name: String,
    val type: MediaType,
    var source: MediaSource,
    val messageId: Long,
    var position: Int = 0
) {
    /**
     * Zero means unset, so Room assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
