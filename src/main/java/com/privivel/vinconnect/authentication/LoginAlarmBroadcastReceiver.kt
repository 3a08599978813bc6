/*
 * Turns a login alarm broadcast into an AlarmTriggeredEvent on the default EventBus, stamped with
 * the receive time. LoginSSOFragment handles it by cancelling the browser sign-in.
 */
package com.privivel.vinconnect.authentication

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class LoginAlarmBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (Timber.treeCount != 0) Timber.d("(OAuth) Login Alarm Broadcast received")
        EventBus.getDefault().post(AlarmTriggeredEvent(System.currentTimeMillis()))
    }
}
