/*
 * Opens the library's capture screen without its tips button, keyboard button and logo, and logs a
 * screen view.
 */
package com.privivel.vinconnect.view

import android.os.Bundle
import android.view.View
import com.oblato.vinwrapper.direct.ui.CaptureActivity
import com.privivel.vinconnect.util.AnalyticsUtils

public class VinCaptureActivity : CaptureActivity() {
    public override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        val tipsButton: View? = findViewById(com.privivel.vinconnect.R.id.tipsButton)
        val keyboardButton: View? = findViewById(com.privivel.vinconnect.R.id.keyboardButton)
        val scannerLogo: View? = findViewById(com.privivel.vinconnect.R.id.scannerLogo)

        // Each view may be missing from the layout, so the safe calls simply skip it.
        tipsButton?.visibility = View.GONE
        keyboardButton?.visibility = View.GONE
        scannerLogo?.visibility = View.GONE

        AnalyticsUtils.logScreenView(this, "VIN_Start")
    }
}
