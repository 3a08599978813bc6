/*
 * Photo or video capture choice; toString returns the label passed to each constant.
 */
package com.privivel.vinconnect.text

import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils.s

enum class CaptureType(private val str: String) {
    PHOTO(s(R.string.photo)),
    VIDEO(s(R.string.video));

    override fun toString() = str
}
