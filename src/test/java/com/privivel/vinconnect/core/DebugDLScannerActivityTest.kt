package com.privivel.vinconnect.core

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.preference.Preference
import com.google.android.material.navigation.NavigationView
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.settings.AppSettingsActivity
import com.privivel.vinconnect.settings.AppSettingsFragment
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.util.DebugSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import com.privivel.vinconnect.testing.StandInTestRunner

/**
 * J122: the debug licence scanner, opened from the developer options of the app settings. Its scan
 * chips ask for the camera first; a user who refuses it is sent back. (With the camera allowed the
 * screen builds BlinkID's recognizers, whose native engine is not on this host, so the licence
 * check of the scan screen behind them is not reached here.)
 */
@RunWith(StandInTestRunner::class)
class DebugDLScannerActivityTest {

    @Test
    fun refusingTheCameraClosesTheDebugScanner() {
        SignIn.prepare()
        val navigation = SignIn.start(NavigationActivity::class.java, SignIn.signIn(SignIn.launch())).get()
        SignIn.settle(1000)

        // drawer: App settings; six taps on Version turn the developer options on
        navigation.onNavigationItemSelected(navigation.findViewById<NavigationView>(R.id.navView).menu.findItem(R.id.nav_app_settings))
        val settings = SignIn.start(AppSettingsActivity::class.java, shadowOf(navigation).nextStartedActivity).get()
        val prefs = settings.supportFragmentManager.findFragmentById(R.id.settings_fragment) as AppSettingsFragment
        repeat(6) { prefs.findPreference<Preference>("admin:version")!!.performClick() }
        prefs.findPreference<Preference>("debug:settings")!!.performClick()
        val debug = SignIn.start(DebugSettingsActivity::class.java, shadowOf(settings).nextStartedActivity).get()
        debug.findViewById<View>(R.id.debugDlScan).performClick()
        val scanner = SignIn.start(DebugDLScannerActivity::class.java, shadowOf(debug).nextStartedActivity).get()

        scanner.findViewById<View>(R.id.both).performClick()
        val ask = shadowOf(scanner).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), ask.requestedPermissions.toList())
        assertFalse(scanner.isFinishing)
        scanner.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        assertTrue("the screen closes without the camera", scanner.isFinishing)
    }
}
