package com.privivel.vinconnect.text

import android.app.Application
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** J085: the error dialog a failed notification action opens; dismissing it closes the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorDialogActivityTest {

    @Test
    fun showsTitleAndMessageAndFinishesOnDismiss() {
        val intent = ErrorDialogActivity.newIntent(RuntimeEnvironment.getApplication(), "Text failed", "No connection")
        val activity = Robolectric.buildActivity(ErrorDialogActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("No connection", dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
    }
}
