package com.privivel.vinconnect.core

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Parcel
import android.view.View
import android.widget.ImageView
import androidx.preference.Preference
import com.google.android.material.navigation.NavigationView
import com.microblink.blinkid.activity.BlinkIdActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.settings.AppSettingsActivity
import com.privivel.vinconnect.settings.AppSettingsFragment
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import com.privivel.vinconnect.util.DebugSettingsActivity
import com.privivel.vinconnect.view.LabelAndValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The debug licence scanner, opened from the developer options of the app settings. Its scan
 * chips ask for the camera first; a user who refuses it is sent back. With the camera allowed the
 * screen builds BlinkID's recognizers (their engine is the native stand-in stubs/native/blinkid.c)
 * and opens BlinkID's scan screen, which closes at once because the placeholder licence is
 * refused; the back-only chip, which asks for no camera, ends the same way. No scan data is shown.
 */
@RunWith(StandInTestRunner::class)
class DebugDLScannerActivityTest {

    private fun openScanner(): DebugDLScannerActivity {
        val navigation = SignIn.intoApp().get()

        // drawer: App settings; six taps on Version turn the developer options on
        navigation.onNavigationItemSelected(navigation.findViewById<NavigationView>(R.id.navView).menu.findItem(R.id.nav_app_settings))
        val settings = SignIn.start(AppSettingsActivity::class.java, shadowOf(navigation).nextStartedActivity).get()
        val prefs = settings.supportFragmentManager.findFragmentById(R.id.settings_fragment) as AppSettingsFragment
        repeat(6) { prefs.findPreference<Preference>("admin:version")!!.performClick() }
        prefs.findPreference<Preference>("debug:settings")!!.performClick()
        val debug = SignIn.start(DebugSettingsActivity::class.java, shadowOf(settings).nextStartedActivity).get()
        debug.findViewById<View>(R.id.debugDlScan).performClick()
        return SignIn.start(DebugDLScannerActivity::class.java, shadowOf(debug).nextStartedActivity).get()
    }

    @Test
    fun refusingTheCameraClosesTheDebugScanner() {
        val scanner = openScanner()

        scanner.findViewById<View>(R.id.both).performClick()
        val ask = shadowOf(scanner).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), ask.requestedPermissions.toList())
        assertFalse(scanner.isFinishing)
        scanner.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        assertTrue("the screen closes without the camera", scanner.isFinishing)
    }

    @Test
    fun bothSidesAndBackOnlyStopAtTheRefusedLicence() {
        val scanner = openScanner()
        shadowOf(scanner.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)

        scanner.findViewById<View>(R.id.both).performClick()
        val ask = shadowOf(scanner).lastRequestedPermission
        scanner.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        scanIsRefused(scanner)

        scanner.findViewById<View>(R.id.backOnly).performClick()
        assertSame("back only asks for no camera", ask, shadowOf(scanner).lastRequestedPermission)
        scanIsRefused(scanner)
    }

    /** BlinkID's scan screen closes at once, cancelled; the debug screen takes that and shows nothing. */
    private fun scanIsRefused(scanner: DebugDLScannerActivity) {
        val scan = shadowOf(scanner).nextStartedActivityForResult
        assertEquals(BlinkIdActivity::class.java.name, scan.intent.component!!.className)
        val blinkId = SignIn.start(BlinkIdActivity::class.java, crossed(scan.intent)).get()
        assertTrue(blinkId.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(blinkId).resultCode)

        shadowOf(scanner).receiveResult(scan.intent, shadowOf(blinkId).resultCode, shadowOf(blinkId).resultIntent)
        assertFalse(scanner.isFinishing)
        for (field in listOf(R.id.docId, R.id.fullName, R.id.address, R.id.dob, R.id.expiration)) {
            assertEquals("", scanner.findViewById<LabelAndValue>(field).valueText)
        }
        assertNull(scanner.findViewById<ImageView>(R.id.frontImage).drawable)
    }

    /** Android hands the intent to the scan screen in a parcel; the screen reads its recognizers back. */
    private fun crossed(intent: Intent): Intent {
        val parcel = Parcel.obtain()
        intent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return Intent.CREATOR.createFromParcel(parcel).apply {
            setExtrasClassLoader(BlinkIdActivity::class.java.classLoader)
            extras!!.let { extras -> extras.keySet().forEach { @Suppress("DEPRECATION") extras.get(it) } }
        }
    }
}
