package com.pellavan.ffcapturesdk.ffmpegrecorder

import android.app.Application
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Looper
import com.pellavan.ffcapturesdk.CaptureVideoOptionsActivity
import com.pellavan.ffcapturesdk.FFCaptureSdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.shadows.ShadowCamera
import java.io.File

/**
 * Runs the recorder on javacv's FFmpeg natives (org.bytedeco ffmpeg/javacpp for the machine's
 * platform): Robolectric turns the natives of the classes it instruments into no-ops, so javacv and
 * javacpp are left uninstrumented.
 */
class FFmpegTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotInstrumentPackage("org.bytedeco")
            .build()
}

/** What the camera sees while recording is written to an MP4 that goes on to the video's details. */
@RunWith(FFmpegTestRunner::class)
@Config(application = Application::class)
class FFmpegRecordActivityTest {

    // The recorder on a back camera whose preview surface is ready, and the camera it opened.
    private fun recorderWithCamera(): Pair<FFmpegRecordActivity, Camera> {
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo())
        val activity = Robolectric.buildActivity(FFmpegRecordActivity::class.java).setup().get()
        activity.onSurfaceTextureAvailable(SurfaceTexture(0), 640, 480)
        val camera = FFmpegRecordActivity::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(activity) as Camera
        return activity to camera
    }

    @Test
    fun recordedFramesBecomeAVideoFile() {
        val (activity, camera) = recorderWithCamera()
        val size = camera.parameters.previewSize

        activity.findViewById<android.view.View>(com.privivel.vinconnect.R.id.record_imageView).performClick()
        val frame = ByteArray(size.width * size.height * 3 / 2) { (it % 251).toByte() }
        repeat(15) {
            shadowOf(camera).invokePreviewCallback(frame)
            Thread.sleep(35)
        }
        activity.findViewById<android.view.View>(com.privivel.vinconnect.R.id.record_imageView).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val options = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CaptureVideoOptionsActivity::class.java.name, options.component!!.className)
        val video = File(options.getStringExtra(FFCaptureSdk.VIDEO_PATH)!!)
        assertTrue("an MP4 was written", video.length() > 1000)
        assertEquals("ftyp", String(video.readBytes().copyOfRange(4, 8)))
    }

    @Test
    fun pauseAfterARetakeQueuesNoFrames() {
        val (activity, camera) = recorderWithCamera()
        val size = camera.parameters.previewSize
        val record = activity.findViewById<android.view.View>(com.privivel.vinconnect.R.id.record_imageView)
        record.performClick()
        record.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // "retake" on the video's details: back on the camera, where the pause button still shows
        val options = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(options, android.app.Activity.RESULT_CANCELED, null)

        activity.findViewById<android.view.View>(com.privivel.vinconnect.R.id.pause_imageView).performClick()
        repeat(3) { shadowOf(camera).invokePreviewCallback(ByteArray(size.width * size.height * 3 / 2)) }

        val frames = FFmpegRecordActivity::class.java.getDeclaredField("frames").apply { isAccessible = true }.get(activity) as Collection<*>
        assertEquals(0, frames.size)
    }
}
