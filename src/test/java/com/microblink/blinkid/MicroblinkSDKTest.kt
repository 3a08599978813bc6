package com.microblink.blinkid

import android.app.Activity
import android.app.Application
import com.microblink.blinkid.activity.BlinkIdActivity
import com.microblink.blinkid.licence.exception.InvalidLicenceKeyException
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

/** J121, J122: driver licence scanning stays off without a valid BlinkID licence. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MicroblinkSDKTest {

    @Test
    fun placeholderLicenceIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        val refused = runCatching { MicroblinkSDK.setLicenseKey("MICROBLINK_LICENSE_KEY_PLACEHOLDER", app) }
        assertTrue(refused.exceptionOrNull() is InvalidLicenceKeyException)
        assertFalse(MicroblinkSDK.isLicensed())
    }

    @Test
    fun scanScreenClosesWithoutLicence() {
        val activity = Robolectric.buildActivity(BlinkIdActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
