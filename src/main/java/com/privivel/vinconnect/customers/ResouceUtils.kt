/*
 * Loads each string resource id in order and joins them, each followed by a newline.
 */
package com.privivel.vinconnect.customers

import android.content.Context

fun Context.getResourceString(messages: List<Int>): String {
    val sb = StringBuilder()
    for (message in messages) {
        sb.append(getString(message)).append("\n")
    }
    return sb.toString()
}
