/*
 * Builds PlaybackActivity with no intent extras and expects it to finish during setup, since it
 * has no video to play.
 */
package com.pellavan.ffcapturesdk

import android.app.Application
import com.pellavan.ffcapturesdk.ffmpegrecorder.PlaybackActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Playback needs a video. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FFCaptureSdkTest {

    @Test
    fun playbackWithoutAVideoCloses() {
        val activity = Robolectric.buildActivity(PlaybackActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
