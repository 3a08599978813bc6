/*
 * Builds an Android Dialog without a title that holds the legacy progress layout, and shows it
 * immediately before returning it.
 */
package com.privivel.design_system.views.utility_views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import com.privivel.custom_views.R

fun getProgressDialog(context: Context): Dialog {

    return Dialog(context).apply {
        // This runs before setContentView because Android throws if window features are requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layout = LayoutInflater.from(context).inflate(R.layout.legacy_progress_dialog, null)
        setContentView(layout)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps won't close it, so the caller must dismiss the returned
        // Dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        show()
    }
}
