package com.privivel.vinconnect

import com.privivel.vinconnect.core.announcements.AnnouncementsWorker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks for new app announcements, shows them on the main thread if there are any, and then loads the dealer
 * configuration.
 */
suspend fun NavigationActivity.checkWhatsNewAndDealerConfiguration(announcementsWorker: AnnouncementsWorker, activity: NavigationActivity) {
    // Suspends until the announcement check completes; the dealer configuration is loaded only
    // after that.
    if (announcementsWorker.getWhatsNewConfigAsync(activity).await()) {
        // Starting an activity is done on the main dispatcher, since this suspend function may run
        // elsewhere.
        withContext(Dispatchers.Main) {
            startWhatsNewViewer(this@checkWhatsNewAndDealerConfiguration, activity)
        }
    }

    // Runs whether or not announcements were shown.
    getDealerConfiguration()
}
