package com.privivel.vinconnect.core.pushnotifications

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder

import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.core.extensions.convertToMap
import com.privivel.vinconnect.core.pushnotifications.model.PushNotification
import com.privivel.vinconnect.core.view.utilities.BackStackFactory

/**
 *  A helper activity that provides start-up deep-linking capability to any services that
 *  require it's intent be directly launched.
 */
class PushNotificationInterceptorActivity : AppCompatActivity() {
    /**
     * Runs only to route a tapped notification and never shows its own UI, so it always finishes
     * in the same call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null intent means there are no extras or the channel has no deep link, and the
        // activity just closes.
        val targetIntent = createTargetIntent()

        // We've been launched from a deep-link, lets split!
        if (targetIntent != null) {
            // Launch Vinbox with deep-link data added to intent
            setBackStack(targetIntent)
        }

        finish()
    }

    /**
     * The target intent is placed above the dashboard, so pressing back from the deep-linked
     * screen returns to the dashboard.
     */
    private fun setBackStack(block: Intent) {
        // Set Task Stack with the dashboard behind the target intent
        val taskStackBuilder = TaskStackBuilder.create(applicationContext)

        BackStackFactory.setBackstack(
            applicationContext,
            arrayListOf(block),
            taskStackBuilder,
            NavigationActivity.Companion.MenuOptions.DASHBOARD
        )
    }

    private fun createTargetIntent(): Intent? {
        // Without extras there is no payload to route, so nothing is launched.
        val extras = intent.extras
            ?: return null

        // Build Push Notification Interceptor Payload
        @Suppress("DEPRECATION")
        val rawBundle = extras.getParcelable<Parcelable>("deeplink:key") as? Bundle
        // If the extra is missing or not a Bundle, data is null and the payload still goes to the
        // factory.
        val payload = PushNotification(
            data = rawBundle?.convertToMap()
        )

        return PushNotificationInterceptorFactory.getBackStack(applicationContext, payload)
    }
}
