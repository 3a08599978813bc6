/*
 * Registers a TextWatcher that passes the whole text to a callback after each change and leaves
 * the before and during hooks empty.
 */
package com.privivel.vinconnect.core.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.onTextDidChange(afterTextChange: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            // A null Editable reaches the callback as the string "null" because toString is called
            // on a nullable value.
            afterTextChange.invoke(editable.toString())
        }

    })
}
