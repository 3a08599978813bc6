package com.pellavan.ffcapturesdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.pellavan.ffcapturesdk.ffmpegrecorder.FFmpegRecordActivity
import com.pellavan.ffcapturesdk.ffmpegrecorder.PlaybackActivity
import com.pellavan.ffcapturesdk.model.FFVideoItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem

/** J125, J126: recording a video for the dealer and naming it before it goes back to the picker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FFCaptureSdkTest {

    @Test
    fun captureOpensTheRecorderForTheRooftop() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FFCaptureSdk.getActivity().setRooftopKey("rooftop-key").getCaptureVideo(host, 2)

        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(FFmpegRecordActivity::class.java.name, started.intent.component!!.className)
        assertEquals("rooftop-key", started.intent.getStringExtra(FFCaptureSdk.ROOFTOP_KEY))
        assertEquals(2, started.requestCode)
    }

    private fun options(): CaptureVideoOptionsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CaptureVideoOptionsActivity::class.java)
            .putExtra(FFCaptureSdk.VIDEO_PATH, "/videos/walkaround.mp4")
        return Robolectric.buildActivity(CaptureVideoOptionsActivity::class.java, intent).setup().get()
    }

    @Test
    fun savedDetailsComeBackAsTheVideoItem() {
        val activity = options()
        activity.findViewById<android.widget.EditText>(R.id.et_video_title).setText("2024 Civic walkaround")
        activity.findViewById<android.widget.EditText>(R.id.et_video_stock).setText("S1234")

        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_save_video))

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val video = result.resultIntent.getParcelableExtra<FFVideoItem>(FFCaptureSdk.VIDEO_ITEM)!!
        assertEquals("2024 Civic walkaround", video.videoTitle)
        assertEquals("S1234", video.stock)
        assertEquals("/videos/walkaround.mp4", video.playerURL)
        assertTrue(video.selected)
    }

    @Test
    fun aVideoNeedsATitle() {
        val activity = options()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_save_video))
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.video_title_required),
            activity.findViewById<android.widget.EditText>(R.id.et_video_title).error.toString())
    }

    @Test
    fun playbackWithoutAVideoCloses() {
        val activity = Robolectric.buildActivity(PlaybackActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
