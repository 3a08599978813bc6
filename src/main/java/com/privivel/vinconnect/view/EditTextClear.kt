/*
 * Text input that shows a tinted close icon as its right compound drawable while it holds text,
 * and clears itself when that icon is tapped. Every text change calls handleClearButton, which
 * removes all compound drawables when the text is empty and puts the icon in the right slot
 * otherwise. The touch listener checks that same slot before treating a tap as a clear.
 */
package com.privivel.vinconnect.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.privivel.vinconnect.R

class EditTextClear : TextInputEditText {
    private var imgClearButton: Drawable? = null

    constructor(context: Context) : super(context) {init()}
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {init()}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {init()}

    private fun init() {
        // In the layout editor no icon is loaded, so imgClearButton stays null there.
        if (!isInEditMode) {
            imgClearButton = ContextCompat.getDrawable(context, R.drawable.ic_close)
            imgClearButton!!.let {
                // Calling mutate first keeps the tint from reaching other users of the same
                // drawable resource.
                it.mutate().setTint(ContextCompat.getColor(context, R.color.light_grey))
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            }
        }

        handleClearButton()

        this.setOnTouchListener { _, event ->
            if (compoundDrawables[2] != null) {
                if (event.action == MotionEvent.ACTION_UP) {
                    // A release counts as a clear only when its x lies within the icon's width of
                    // the inner right edge. Returning false lets normal text handling still
                    // receive the event.
                    if (event.x > width - paddingRight - imgClearButton!!.intrinsicWidth) {
                        setText("")
                        handleClearButton()
                    }
                }
            }
            false
        }

        this.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                handleClearButton()
            }

            override fun afterTextChanged(arg0: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
    }

    internal fun handleClearButton() {
        if (this.text.toString().isEmpty()) {
            this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            this.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], imgClearButton, compoundDrawables[3])
        }
    }
}
