/*
 * Contact outcomes whose labels come from string resources through StringUtils.s when the enum
 * class initializes; toString returns that label.
 */
package com.privivel.vinconnect.calls.model

import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils

enum class ContactedType constructor(var str: String) {
    CONTACTED(StringUtils.s(R.string.contacted)),
    NOTCONTACTED(StringUtils.s(R.string.not_contacted)),
    VOICEMAIL(StringUtils.s(R.string.voicemail)),
    UNKNOWN(StringUtils.s(R.string.unknown));


    override fun toString(): String {
        return str
    }
}
