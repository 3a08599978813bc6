/*
 * Shows a title and a count in an inflated layout. The count decides the enabled state: a nonzero
 * count enables the view and zero disables it. Setting count goes through setEnabled, which gives
 * both labels either enabledColor or disabledColor.
 */
package com.privivel.vinconnect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.privivel.vinconnect.R
import com.privivel.vinconnect.databinding.DashboardItemBinding

class DashboardItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {
    private var binding : DashboardItemBinding = DashboardItemBinding.inflate(LayoutInflater.from(context),this, true)
    private var enabledColor: Int = ContextCompat.getColor(context, R.color.colorAccent)
    private var disabledColor: Int = ContextCompat.getColor(context, R.color.grey_3)

    var titleText: String = ""
        set(value) {
            field = value
            binding.titleLabel.text = value
        }
    var count: Int = 0
        set(value) {
            field = value
            binding.countLabel.text = value.toString()
            // A count of 0 disables and greys the labels, and any other value, negative ones
            // included, enables them.
            isEnabled = field != 0
        }

    init {
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DashboardItem, defStyle, defStyleRes)
            count = typedArray.getInt(0, 0)
            titleText = typedArray.getString(3) ?: ""
            enabledColor = typedArray.getColor(2, enabledColor)
            disabledColor = typedArray.getColor(1, disabledColor)
            // The count assignment above ran setEnabled with the default colors, before the styled
            // colors were read, so this call reapplies the state with the final colors.
            isEnabled = count != 0
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.countLabel.setTextColor(if(enabled) enabledColor else disabledColor)
        binding.titleLabel.setTextColor(if(enabled) enabledColor else disabledColor)
    }
}
