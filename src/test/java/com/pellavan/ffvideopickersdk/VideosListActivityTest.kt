package com.pellavan.ffvideopickersdk

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.pellavan.ffvideopickersdk.model.FFVideoPickerOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * J123: the picker asks the video platform for the dealer's videos; when the platform cannot be
 * reached it says so and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideosListActivityTest {

    @Test
    fun unreachablePlatformShowsTheRooftopKeyError() {
        val options = FFVideoPickerOptions().apply { rooftopAuthorizationKey = "rooftop-key" }
        val intent = Intent(RuntimeEnvironment.getApplication(), VideosListActivity::class.java)
            .putExtra(FFVideoPickerSdk.VIDEO_PICKER_OPTIONS_ITEM, options)
        val activity = Robolectric.buildActivity(VideosListActivity::class.java, intent).setup().get()

        val end = System.currentTimeMillis() + 20_000
        var dialog: android.app.Dialog? = null
        while (System.currentTimeMillis() < end) {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
            Thread.sleep(50)
            dialog = ShadowDialog.getLatestDialog()
            if (dialog is android.app.AlertDialog && dialog.isShowing) break
        }
        val alert = dialog as android.app.AlertDialog
        assertEquals(activity.getString(R.string.no_ff_rooftop_key_try_again),
            shadowOf(alert).message.toString())

        alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, activity.isFinishing)
    }
}
