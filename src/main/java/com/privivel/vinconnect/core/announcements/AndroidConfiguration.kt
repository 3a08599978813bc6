package com.privivel.vinconnect.core.announcements

import com.privivel.vinconnect.util.isVersionAtOrAbove

data class AndroidConfiguration(val appVersion: String, val messageId: String) {
    /**
     * Compares the app's own version, not the device OS release, against appVersion.
     */
    val isNewVersion:Boolean get() = "3.80.0".isVersionAtOrAbove(appVersion)
}
