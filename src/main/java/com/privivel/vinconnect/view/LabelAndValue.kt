/*
 * Pairs a label text view with a value text view inflated into this layout. Each has properties
 * whose setters write straight to the view. Styled attributes, when given, set both texts, both
 * colors and optional pixel sizes once at construction. They write to the views directly, so the
 * properties keep their defaults. valueText and valueTextSpan both write the value view, so
 * whichever is set last is the one shown.
 */
package com.privivel.vinconnect.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.privivel.vinconnect.R
import com.privivel.vinconnect.databinding.LabelAndValueBinding

class LabelAndValue @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes)  {
    private var binding : LabelAndValueBinding = LabelAndValueBinding.inflate(LayoutInflater.from(context), this, true)

    var labelText: String = ""
        set(value) {
            field = value
            binding.label.text = value
        }
    var labelColor: Int = R.color.text_light
        set(value) {
            field = value
            binding.label.setTextColor(value)
        }
    var valueText: String = ""
        set(text) {
            field = text
            binding.value.text = text
        }
    var valueTextSpan: Spannable = SpannableString("")
        set(span) {
            field = span
            binding.value.text = span
        }
    var valueColor: Int = R.color.text_dark
        set(color) {
            field = color
            binding.value.setTextColor(color)
        }

    init {

        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.LabelAndValue, defStyle, defStyleRes)

            val labelTextSize = typedArray.getDimensionPixelSize(2, 0)
            val valueTextSize = typedArray.getDimensionPixelSize(5, 0)

            // A size of 0, which is the fallback when the attribute is absent, keeps the layout's
            // own size. The dimension is already converted to whole pixels, so it is applied in PX
            // units to avoid scaling it a second time.
            if(labelTextSize > 0) {
                binding.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize.toFloat())
            }
            if(valueTextSize > 0) {
                binding.value.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize.toFloat())
            }
            binding.label.text = typedArray.getString(0)
            // Without the color attribute, the fallback is the resource held in labelColor,
            // resolved through the context.
            binding.label.setTextColor(typedArray.getColor(1, ContextCompat.getColor(context, labelColor)))
            binding.value.text = typedArray.getString(3)
            binding.value.setTextColor(typedArray.getColor(4, ContextCompat.getColor(context, valueColor)))
        }
    }
}
