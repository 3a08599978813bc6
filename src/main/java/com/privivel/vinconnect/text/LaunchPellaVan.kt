package com.privivel.vinconnect.text

/**
 * Launch PellaVan
 */
internal suspend fun TextDetailFragment.launchPellaVanFromTray() {
    // Lets the tray start PellaVan through the same path as other entry points.
    launchPellaVan()
}
