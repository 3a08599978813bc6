package com.privivel.vinconnect

/**
 * Updates the subtitle with the current dealer.
 */
fun NavigationActivity.refreshSubtitleDealer() {
    // Delegates to setSubtitleDealer, which finishDealerSwitch calls through this wrapper.
    setSubtitleDealer()
}
