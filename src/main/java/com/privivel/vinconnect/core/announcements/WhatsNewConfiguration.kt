/*
 * Remote What's New settings, shown only when flagged and the app version qualifies.
 */
package com.privivel.vinconnect.core.announcements

data class WhatsNewConfiguration(val show:Boolean, val Android: AndroidConfiguration){
    val shouldShow:Boolean get() = show && Android.isNewVersion
}
