/*
 * Nullable splash settings: show flag, per-platform minimum versions, screens.
 */
package com.privivel.vinconnect.authentication

data class SplashInfo(
    val show: Boolean?,
    val minVersionIOS: String?,
    val minVersionAndroid: String?,
    val screens: List<SplashScreen>?
)
