/*
 * Drives the capture screen under Robolectric with the native readers in use: each test grants or
 * denies the camera permission, builds the activity, fires the preview surface callbacks by hand
 * and feeds NV21 frames through the camera the screen opened. Outcomes are read from the shadow
 * activity's finishing state, result code and result intent. setUp has to run before any scan so
 * ML Kit is initialized and its reader switched off, and tearDown switches that reader back on so
 * the setting does not carry into later tests.
 */
package com.oblato.vinwrapper.direct.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.hardware.Camera
import android.os.Looper
import android.view.SurfaceView
import com.oblato.vinscanner.NativeReaderTestRunner
import com.oblato.vinwrapper.CameraFrames
import com.oblato.vinwrapper.R
import com.oblato.vinwrapper.direct.ReaderType
import com.oblato.vinwrapper.direct.Scanner
import com.oblato.vinwrapper.internal.scanner.camera.CameraManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The VIN capture screen decodes the VIN label the camera sees and returns it (the app's
 * VinCaptureActivity is this screen with its buttons hidden).
 */
@RunWith(NativeReaderTestRunner::class)
@Config(application = Application::class)
class CaptureActivityTest {

    @Before
    fun setUp() {
        CameraFrames.useNativeReaders()
    }

    @After
    fun tearDown() {
        Scanner.enableReader(ReaderType.FB_ML_READER, true)
    }

    /**
     * Polls [condition], idling the main looper between tries so posted messages run; after 10
     * seconds it returns quietly and leaves the failure to the caller's assertions.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Runs whatever was posted to the main thread, e.g. a decoded result finishing the
            // activity.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opens the capture screen with the camera allowed and its preview surface created; returns it and its camera. */
    private fun startScanWithCamera(): Pair<ActivityController<CaptureActivity>, Camera> {
        // Granted before setup; the last test shows the screen finishes at once when the
        // permission is missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val intent = CaptureActivity.IntentBuilder().init(RuntimeEnvironment.getApplication())
            .setServer("localhost").create()
        val controller = Robolectric.buildActivity(CaptureActivity::class.java, intent).setup()
        // Runs the work that setup posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        val preview = controller.get().findViewById<SurfaceView>(R.id.preview_view)
        val holder = shadowOf(preview).fakeSurfaceHolder
        // The fake surface holder never creates its surface itself, so each registered callback is
        // told here; toList() iterates a copy, so a callback that changes the list does not
        // disturb the loop.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        // Reads CameraManager's private field named camera by reflection, so frames reach the same
        // camera the screen opened; renaming that field breaks every scan test.
        val camera = CameraManager.get().javaClass.getDeclaredField("camera").apply { isAccessible = true }
            .get(CameraManager.get()) as Camera
        return controller to camera
    }

    @Test
    fun scannedLabelReturnsTheVin() {
        val (controller, camera) = startScanWithCamera()
        val activity = controller.get()

        // A frame goes in on every poll, so a frame that arrives before the scanner is ready is
        // followed by others until the activity finishes or the 10 seconds run out.
        waitFor {
            CameraFrames.deliver(camera, CameraFrames.resource("scanning/vin_code39.png"))
            activity.isFinishing
        }

        val result = shadowOf(activity)
        // Fails here first if waitFor ran out of time without a decode.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("1HGCM82633A004352", result.resultIntent.getStringExtra(CaptureActivity.KEY_VIN))
        controller.pause().stop().destroy()
    }

    @Test
    fun framesWithoutACodeKeepTheScanOpen() {
        val (controller, camera) = startScanWithCamera()
        val activity = controller.get()

        // A buffer the size of the label's frame with every byte 128: flat mid-grey luminance and
        // neutral chroma, so nothing in it can decode.
        val blank = CameraFrames.nv21(CameraFrames.resource("scanning/vin_code39.png")).first.apply { fill(128.toByte()) }
        // 20 frames about 50 ms apart, roughly one second of preview.
        repeat(20) {
            shadowOf(camera).invokePreviewCallback(blank)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()

        // A shown scanner error would be the latest dialog; null means none appeared.
        assertNull("no scanner error", ShadowDialog.getLatestDialog())
        assertFalse(activity.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun withoutCameraPermissionTheScanIsCancelled() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        // Built without an intent, which is enough here because the denied permission ends the
        // screen before any scan.
        val activity = Robolectric.buildActivity(CaptureActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
