package com.privivel.vinconnect

import android.content.Context
import android.content.Intent

import com.privivel.vinconnect.util.WhatsNewViewerActivity

/**
 * Starts the activity that shows the app's feature announcements.
 *
 * @param context The context used to build the intent.
 */
fun startWhatsNewViewer(activity: NavigationActivity, context: Context) {
    // The intent is built from the passed context, but the activity starts it.
    val intent = Intent(context, WhatsNewViewerActivity::class.java)
    // Starting from an activity avoids needing a new task flag on the intent.
    activity.startActivity(intent)
}
