/*
 * Carries one page of video results, meaning paging counters plus two item lists, across a Parcel.
 * Each list is written as a count followed by each item's own fields. The reader reads that count
 * and then rebuilds that many items through FFVideoItem.CREATOR. Items are written with
 * writeToParcel directly, so no class name goes into the parcel; the reader must already know the
 * type.
 */
package com.pellavan.ffcapturesdk.model

import android.os.Parcel
import android.os.Parcelable

data class FFVideoPageResponse (
    val total_pages: Int,
    val limit_per_page: Int,
    val currentPage: Int,
    val totalCount: Int,
    val selected_videos : List<FFVideoItem>,
    val videos : List<FFVideoItem>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total_pages)
        parcel.writeInt(limit_per_page)
        parcel.writeInt(currentPage)
        parcel.writeInt(totalCount)
        // The size prefix tells the reader how many items follow. For example, with 2 selected and
        // 3 videos the parcel holds 2, two items, 3, and then three items.
        parcel.writeInt(selected_videos.size)
        selected_videos.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(videos.size)
        videos.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<FFVideoPageResponse> {
        override fun createFromParcel(parcel: Parcel): FFVideoPageResponse {
            val totalPages = parcel.readInt()
            val limitPerPage = parcel.readInt()
            val currentPage = parcel.readInt()
            val totalCount = parcel.readInt()
            val selectedVideosSize = parcel.readInt()
            // A size of zero skips the loop and yields an empty list.
            val selectedVideos = mutableListOf<FFVideoItem>().apply {
                for (i in 0 until selectedVideosSize) {
                    val item = FFVideoItem.CREATOR.createFromParcel(parcel)
                    add(item)
                }
            }
            // This read must come after every selected item has been consumed, because parcel
            // reads are sequential.
            val videosSize = parcel.readInt()
            val videos = mutableListOf<FFVideoItem>().apply {
                for (i in 0 until videosSize) {
                    val item = FFVideoItem.CREATOR.createFromParcel(parcel)
                    add(item)
                }
            }
            return FFVideoPageResponse(totalPages, limitPerPage, currentPage, totalCount, selectedVideos, videos)
        }

        override fun newArray(size: Int): Array<FFVideoPageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
