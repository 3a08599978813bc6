package com.privivel.vinconnect.tasks.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.core.Paging
import com.privivel.vinconnect.core.interfaces.Countable
import kotlinx.parcelize.Parcelize

/**
 * The TaskFilter is a Parcelable object that is used to store parameters for retrieving
 * tasks from i-Activity.
 *
 * Paging information is optional if you choose not to restrict your call by the paging
 * details.
 */
@Parcelize
class TaskFilter(@Expose var taskId: Long? = null,
                 @Expose @SerializedName("globalCustomerId") var customerId: Long? = null,
                 @Expose @SerializedName("pagingInfo") var pageInfo: Paging? = null) : Parcelable, Countable {

    /**
     * Creates a new Paging object if one isn't already declared, and then sets the
     * paging parameters.
     */
    fun setPagingInfo(page: Int, size: Int) {
        // Paging stays null until paging is asked for, so a filter without paging leaves it out of
        // the request.
        if (pageInfo == null) pageInfo = Paging()

        // The null check above guarantees pageInfo is set here, so the non-null assertion cannot
        // throw unless another thread clears it in between.
        with(pageInfo!!) {
            pageNumber = page
            pageSize = size
        }
    }

    /**
     * Required Countable overrides for this class; the filter itself holds no count.
     */
    override fun clearCount() {}
    /**
     * Always zero, whatever the filter holds.
     */
    override val count: Int get() = 0
}
