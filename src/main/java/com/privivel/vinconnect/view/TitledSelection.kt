/*
 * Shows a label, a value text and a warning icon, set up from XML styled attributes and updated
 * through setters. The value switches to hint text and hint color when it is blank, and the error
 * state recolors it and shows the icon.
 */
package com.privivel.vinconnect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.privivel.vinconnect.R
import com.privivel.vinconnect.databinding.TitledSelectionBinding

public class TitledSelection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    private val binding: TitledSelectionBinding =
        TitledSelectionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These defaults are replaced in init by any matching styled attributes.
     */
    private var errorColor: Int = ContextCompat.getColor(context, R.color.red)
    private var dataColor: Int = ContextCompat.getColor(context, R.color.theme_text_color)
    private var hintColor: Int = ContextCompat.getColor(context, R.color.grey_3)
    private var hintText: String = ""

    /**
     * Clearing the error always applies dataColor, even if the hint is currently shown.
     */
    public fun inError(inError: Boolean) {
        if (inError) {
            binding.run {
                dataText.setTextColor(errorColor)
                warningIcon.visibility = View.VISIBLE
            }
        } else {
            binding.run {
                dataText.setTextColor(dataColor)
                warningIcon.visibility = View.GONE
            }
        }
    }

    public fun dataText(dataValue: String?) {
        // Null, empty or whitespace-only values such as "  " show the hint instead.
        if (dataValue.isNullOrBlank()) {
            binding.run {
                dataText.setTextColor(hintColor)
                dataText.text = hintText
            }
        } else {
            binding.run {
                dataText.setTextColor(dataColor)
                dataText.text = dataValue
            }
        }
    }

    /**
     * This returns whatever is displayed, which may be the hint text.
     */
    public fun dataText(): String = binding.dataText.text.toString()

    /**
     * Kotlin runs this after the property initializers above, so binding and the default colors
     * already exist.
     */
    init {
        attrs?.let {
            // Indices into R.styleable.TitledSelection
            val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.TitledSelection, defStyle, defStyleRes)

            binding.dataLabel.apply {
                text = typedArray.getString(7)
                setTextColor(typedArray.getColor(6, ContextCompat.getColor(context, R.color.grey_3)))
            }

            hintColor = typedArray.getColor(3, hintColor)
            dataColor = typedArray.getColor(0, dataColor)
            hintText = typedArray.getString(4) ?: ""

            // If there is no initial value attribute, the hint text is shown in the hint color.
            typedArray.getString(1)?.let { data ->
                binding.dataText.run {
                    setTextColor(dataColor)
                    text = data
                }
            } ?: binding.dataText.run {
                setTextColor(hintColor)
                text = hintText
            }

            errorColor = typedArray.getColor(2, errorColor)
            // The initial error attribute gives the same look as inError(true).
            if (typedArray.getBoolean(5, false)) {
                binding.dataText.setTextColor(errorColor)
                binding.warningIcon.visibility = View.VISIBLE
            }
        }
    }
}
