/*
 * Pairs an optional browser descriptor with the title and icon shown in the browser spinner.
 */
package com.privivel.vinconnect.authentication

import android.graphics.drawable.Drawable
import net.openid.appauth.browser.BrowserDescriptor

data class BrowserInfo(
    val browserDescriptor: BrowserDescriptor?,
    val title: String,
    val icon: Drawable?
)
