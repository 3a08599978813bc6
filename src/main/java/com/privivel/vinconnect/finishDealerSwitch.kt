package com.privivel.vinconnect

import androidx.core.view.GravityCompat

import com.privivel.vinconnect.authentication.presentation.AppEvent
import com.privivel.vinconnect.authentication.presentation.AppEventFlow
import com.privivel.vinconnect.notification.ChannelUpdateIntent
import com.privivel.vinconnect.util.AuthenticationProgressEvent

/**
 * Finishes the dealer switch: refreshes the dealer subtitle, starts the channel update, closes the navigation
 * drawer, shows the dashboard and then emits the default progress event.
 */
suspend fun NavigationActivity.finishDealerSwitch() {
    // Set selected dealer in hamburger menu header.
    refreshSubtitleDealer()

    // Logs the dealer id from settings, so settings must already hold the newly selected dealer.
    releaseLogger.info("(OAuth) DS Doing delayed register device with dealer id of ${settings.dealerId}")

    // Start the channel update
    ChannelUpdateIntent.startIntent()

    // Close the navigation drawer
    binding.drawerLayout.let {
        // Closing only when open avoids a redundant close call on an already closed drawer.
        if (it.isDrawerOpen((GravityCompat.START))) {
            // The drawer is closed before the dashboard is shown, so the new screen is visible.
            it.closeDrawer(GravityCompat.START)
        }
    }
    // And get to the Dashboard
    showDashboard(true)
    // After that has kicked off, tell the world it's done
    AppEventFlow.emitEvent(
        AppEvent.AuthorizationChange(
            AuthenticationProgressEvent()
        )
    )
}
