package com.privivel.vinconnect.util

import android.content.Context
import android.widget.ArrayAdapter

/**
 * Spinner adapter holding a single line of text, e.g. "Loading..." while the real choices load.
 */
class OneStringSpinnerAdapter(context: Context, text: String) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, listOf(text)) {
    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
