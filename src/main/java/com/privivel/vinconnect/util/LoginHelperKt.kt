/*
 * Builds the token-swap request from an SSO token plus device facts read from Build and the app's
 * display metrics, with fixed strings for platform, form factor, app version and protocol version.
 */
@file:JvmName("LoginHelperKt")

package com.privivel.vinconnect.util

import android.os.Build
import android.util.DisplayMetrics
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.authentication.model.TokenDevice
import com.privivel.vinconnect.authentication.model.TokenSwap

/**
 * Creates and returns a token swap object
 *
 * @return tokenSwap
 */
fun createTokenSwap(ssoToken: String): TokenSwap {
    val displayMetrics: DisplayMetrics = VinConnect.instance.resources.displayMetrics
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    val osVersion = Build.VERSION.RELEASE
    // Only a density strictly above 2.0 counts as Retina, so 2.0 gives Non-Retina and 3.0 gives
    // Retina.
    val retina = displayMetrics.density > 2.0f
    val displayWidth = displayMetrics.widthPixels
    val displayHeight = displayMetrics.heightPixels

    val device = TokenDevice(
        ssoToken,
        manufacturer,
        model,
        "Android",
        osVersion,
        "Phone",
        (if (retina) "Retina" else "Non-Retina"),
        "1",
        displayWidth,
        displayHeight,
        "3.80.0"
    )

    return TokenSwap(device, "3.0")
}
