/*
 * Provides bounds-checked element lookup for lists and arrays, and builds a spinner ArrayAdapter
 * from a list using app layouts.
 */
package com.privivel.vinconnect.core.extensions

import android.content.Context
import android.widget.ArrayAdapter
import com.privivel.vinconnect.R

fun <T> List<T>.getElement(index: Int): T? {
    // Returns null for an out-of-range index instead of throwing, e.g. index 3 on a three-element
    // list.
    return if (index in 0 until size) this[index] else null
}

fun <T> Array<T>.getElement(index: Int): T? {
    return if (index in indices) this[index] else null
}

fun <T> List<T>.createSpinnerArrayAdapter(context: Context): ArrayAdapter<T> {
    val adapter = ArrayAdapter(
        context,
        R.layout.simple_spinner_left_align,
        this
    )
    adapter.setDropDownViewResource(R.layout.drop_down_list_item)
    return adapter
}
