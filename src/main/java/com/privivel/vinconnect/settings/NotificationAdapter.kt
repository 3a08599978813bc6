/*
 * Keeps its own list of alert settings and shows one switch row for each. setSettings replaces the
 * whole list. A row's holder reports a flip to onSwitchChanged, which writes the new state into
 * that setting object and passes the same object to the SwitchToggledListener.
 * updateNotificationSetting lets the caller set a row's switch back without going through the
 * listener.
 */
package com.privivel.vinconnect.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.databinding.NotificationSwitchBinding
import com.privivel.vinconnect.notification.model.NotificationName
import com.privivel.vinconnect.repositories.notifications.PushNotificationChannel
import com.privivel.vinconnect.repositories.user.device.AlertSetting

/**
 * One switch per alert type; flipping a switch updates the row and tells the listener, which
 * saves it.
 */
class NotificationAdapter(private val listener: SwitchToggledListener) :
    RecyclerView.Adapter<NotificationViewHolder>(), NotificationViewHolder.OnSwitchChangedListener {

    interface SwitchToggledListener {
        fun onSwitchToggled(setting: AlertSetting)
    }

    /**
     * Changed only through setSettings. It holds the caller's AlertSetting objects rather than
     * copies, so optedIn edits made here are visible wherever those objects are referenced.
     */
    private val settings = mutableListOf<AlertSetting>()

    fun setSettings(settings: List<AlertSetting>?) {
        this.settings.clear()
        settings?.let { this.settings.addAll(it) }
        notifyDataSetChanged()
    }

    /** Shows [optedIn] on the switch of the setting's alert type (e.g. to undo a failed save). */
    fun updateNotificationSetting(setting: AlertSetting, optedIn: Boolean) {
        val position = settings.indexOfFirst { it.alertType == setting.alertType }
        if (position < 0) return
        settings[position].optedIn = optedIn
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder =
        NotificationViewHolder(
            NotificationSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        ).apply { setListener(this@NotificationAdapter) }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val setting = settings[position]
        // Picks the label in this order: the toString of a NotificationName constant whose name
        // equals the alert type, else the channel's string resource, else the raw type. For
        // example, a type "X" with no matching constant and no channel shows as "X".
        holder.setText(NotificationName.values().firstOrNull { it.name == setting.alertType }?.toString()
            ?: PushNotificationChannel.of(setting.alertType)?.let { holder.itemView.context.getString(it.label) }
            ?: setting.alertType)
        // A null optedIn shows as off.
        holder.setChecked(setting.optedIn == true)
    }

    override fun getItemCount(): Int = settings.size

    override fun onSwitchChanged(position: Int, isChecked: Boolean) {
        // Ignores positions outside the list, such as -1 for a row that is no longer bound.
        if (position !in settings.indices) return
        val setting = settings[position]
        setting.optedIn = isChecked
        listener.onSwitchToggled(setting)
    }
}
