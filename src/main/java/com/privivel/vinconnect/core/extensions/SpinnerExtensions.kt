/*
 * Replaces a spinner's item-selected listener with one that forwards only the chosen position to a
 * callback; clearing the selection does nothing.
 */
package com.privivel.vinconnect.core.extensions

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner

fun AppCompatSpinner.onSpinnerItemSelected(selectedAction: (Int) -> Unit){
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Android may also call this for the initial selection made during layout, not only
            // for user picks.
            selectedAction(position)
        }

        override fun onNothingSelected(p0: AdapterView<*>?) {

        }

    }

}
