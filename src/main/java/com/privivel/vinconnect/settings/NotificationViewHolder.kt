/*
 * Binds one switch row of a RecyclerView and passes user toggles to a listener together with the
 * row's adapter position. The holder registers itself as the switch's checked-change listener when
 * it is constructed. The adapter supplies the label and state through setText and setChecked. An
 * optional OnSwitchChangedListener receives each toggle.
 */
package com.privivel.vinconnect.settings

import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    CompoundButton.OnCheckedChangeListener {

    /**
     * The row's root view must itself be a SwitchCompat; any other view type fails this cast when
     * the holder is created.
     */
    private val notificationSwitch: SwitchCompat = itemView as SwitchCompat
    
    // region ------------------------------------------------------------------------------------------------ Variables

    private var listener: OnSwitchChangedListener? = null

    // endregion

    // region ------------------------------------------------------------------------------------------------ Constructors

    init {
        notificationSwitch.setOnCheckedChangeListener(this)
    }

    // endregion

    // region ------------------------------------------------------------------------------------------------ Public Methods

    fun setListener(listener: OnSwitchChangedListener?) {
        // Null is accepted and leaves toggles unreported, since onCheckedChanged calls the
        // listener through a safe call.
        this.listener = listener
    }

    // endregion

    // region ------------------------------------------------------------------------------------------------ View State

    fun setText(text: CharSequence?) {
        notificationSwitch.setText(text)
    }

    // Detaches the listener so a programmatic change doesn't report back as a user toggle
    fun setChecked(isChecked: Boolean) {
        notificationSwitch.setOnCheckedChangeListener(null)
        notificationSwitch.isChecked = isChecked
        notificationSwitch.setOnCheckedChangeListener(this)
    }

    // endregion

    // region ------------------------------------------------------------------------------------------------ Event Callbacks

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The position is read when the toggle happens rather than stored at bind time, so it
        // reflects the row's current place in the adapter. It is NO_POSITION (-1) when the holder
        // is no longer bound.
        listener?.onSwitchChanged(bindingAdapterPosition, isChecked)
    }
    // endregion

    // region ------------------------------------------------------------------------------------------------ Listener

    interface OnSwitchChangedListener {
        fun onSwitchChanged(
            position: Int,
            isChecked: Boolean
        )
    }

    // endregion
}
