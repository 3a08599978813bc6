/*
 * Checks the drawer's Scan VIN path end to end with the native VIN readers on. The scanned test
 * starts the middle-man screen, takes the capture screen it starts for a result and feeds camera
 * frames of a VIN label image until capture finishes OK. It then hands that result back, expects
 * the middle man to finish and start the inventory details screen, and waits for the seeded
 * vehicle's name there. The cancel test starts nothing. The capture, result and follow-up screens
 * are each built from the intents the previous screen recorded.
 */
package com.privivel.vinconnect.core

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.view.SurfaceView
import android.widget.TextView
import com.oblato.vinwrapper.CameraFrames
import com.oblato.vinwrapper.direct.ReaderType
import com.oblato.vinwrapper.direct.Scanner
import com.oblato.vinwrapper.internal.scanner.camera.CameraManager
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.inventory.InventoryDetailsActivity
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.view.VinCaptureActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The drawer's Scan VIN opens the camera at once and the scanned VIN opens that vehicle. */
@RunWith(ScannerTestRunner::class)
class VinScannerMiddleManActivityTest {
    /**
     * A getter, so each use reads SignIn.server afresh rather than keeping a copy from
     * construction.
     */
    private val server get() = SignIn.server
    private lateinit var navigation: NavigationActivity

    @Before
    fun signIn() {
        navigation = SignIn.intoApp().get()
        // Runs after sign-in, so the frames delivered in scanLabel go to the native readers.
        CameraFrames.useNativeReaders()
    }

    @After
    fun tearDown() {
        // Re-enables FB_ML_READER after every test, whatever the test left set.
        Scanner.enableReader(ReaderType.FB_ML_READER, true)
    }

    /**
     * generateSequence stops at the first null, so this drains the recorded starts in order and
     * leaves the queue empty; a second call returns only newer starts.
     */
    private fun started(activity: Activity): List<Intent> = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    /** Points the capture screen's camera at the VIN label until it returns a result. */
    private fun scanLabel(capture: VinCaptureActivity) {
        // Calling surfaceCreated on every registered callback of the fake holder acts as the
        // preview surface appearing, which the capture screen needs before its camera is in use.
        val holder = shadowOf(capture.findViewById<SurfaceView>(com.oblato.vinwrapper.R.id.preview_view)).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        // The camera is read by reflection from the private camera field of the CameraManager
        // instance, so frames can be delivered to it.
        val camera = CameraManager.get().javaClass.getDeclaredField("camera").apply { isAccessible = true }
            .get(CameraManager.get()) as Camera
        // Each poll delivers one frame of the label image; takeIf yields null until capture is
        // finishing, so frames keep coming until a VIN is read.
        SignIn.waitFor("the VIN to be read") {
            CameraFrames.deliver(camera, CameraFrames.resource("scanning/vin_code39.png"))
            capture.isFinishing.takeIf { it }
        }
    }

    @Test
    fun scannedVinOpensTheVehicle() {
        // The inventory entry the scan is expected to find; year, make and model make up the name
        // checked on the details screen.
        server.collection("inventory") += mutableMapOf(
            "core" to mapOf("vin" to "1HGCM82633A004352", "stockNumber" to "S2003", "inventoryType" to "Used", "year" to 2003,
                "make" to "Honda", "model" to "Accord", "trim" to "EX", "mileage" to 98000, "autoId" to 5099L, "daysOnLot" to 4),
            "pricing" to mapOf("msrp" to 6500.0, "internetPrice" to 5900.0, "price" to 5900.0),
            "dealer" to mapOf("dealerID" to 101, "name" to "Stand-in Motors"),
            "photoSet" to null, "options" to emptyList<Any>(), "features" to emptyList<Any>())
        // Granted before the middle man starts, so it goes straight to the capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

        // showNavigationScreen returns whether the drawer item was handled.
        assertTrue(navigation.showNavigationScreen(R.id.nav_scan_vin))
        val middleMan = SignIn.start(VinScannerMiddleManActivity::class.java, shadowOf(navigation).nextStartedActivity).get()
        val scan = shadowOf(middleMan).nextStartedActivityForResult.intent
        assertEquals(VinCaptureActivity::class.java.name, scan.component!!.className)

        val capture = SignIn.start(VinCaptureActivity::class.java, scan).get()
        scanLabel(capture)
        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
        shadowOf(middleMan).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).resultIntent)

        assertTrue("the scanner does not stay behind the vehicle", middleMan.isFinishing)
        // single throws unless exactly one started intent targets the details screen.
        val details = SignIn.start(InventoryDetailsActivity::class.java, started(middleMan).single { it.component?.className == InventoryDetailsActivity::class.java.name }).get()
        SignIn.waitFor("the scanned vehicle") {
            // takeIf keeps the wait going until the name matches exactly.
            details.findViewById<TextView>(R.id.vehicleName)?.text?.toString()?.takeIf { it == "2003 Honda Accord" }
        }
    }

    @Test
    fun cancelledScanOpensNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Started directly here; the drawer path is covered by the test above.
        val middleMan = SignIn.start(VinScannerMiddleManActivity::class.java,
            Intent(navigation, VinScannerMiddleManActivity::class.java)).get()
        val scan = shadowOf(middleMan).nextStartedActivityForResult.intent

        // A cancel carries no data intent.
        shadowOf(middleMan).receiveResult(scan, Activity.RESULT_CANCELED, null)

        assertTrue(middleMan.isFinishing)
        // Drains all starts, so a details launch at any position fails the test.
        assertFalse(started(middleMan).any { it.component?.className == InventoryDetailsActivity::class.java.name })
    }
}
