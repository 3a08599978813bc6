package com.privivel.vinconnect.core.announcements

import android.os.Build
import com.privivel.vinconnect.util.isVersionAtOrAbove

data class AndroidConfiguration(val appVersion: String, val messageId: String) {
    /**
     * Compares the device OS release, not the app's own version, against appVersion.
     */
    val isNewVersion:Boolean get() = Build.VERSION.RELEASE.isVersionAtOrAbove(appVersion)
}
