/*
 * Process-wide paging state plus constant int codes 1 to 3 and string keys; pageNo is mutable and
 * starts at 1, while pageSize stays 40.
 */
package com.pellavan.ffvideopickersdk.utils

object VideoPickerUtils {

    var pageNo: Int = 1

    const val pageSize: Int = 40

    const val SELECTED_VIDEOS_REQUEST: Int = 1

    const val CAPTURE_VIDEO_REQUEST: Int = 2

    const val GALLERY_VIDEO_REQUEST: Int = 3

    const val VIDEO_ITEM: String = "videoItem"

    const val ADDED_VIDEO_ITEM: String = "ADDED_VIDEO_ITEM"

    const val REQUEST_MAIL: String = "REQUEST_MAIL"
}
