/*
 * Robolectric tests drive the data-validation screen on its own, with no sign-in. `launch` builds
 * the screen through its own `newIntent` with the CREATE flow and a map of required fields. Each
 * test then reads the enabled state of the toolbar's save item. One test saves valid values and
 * checks that the result carries RESULT_OK, the same flow and the same values. The other passes a
 * malformed email and checks the field's error and the disabled save.
 */
package com.privivel.vinconnect.customers.details.retail360.validation

import android.app.Activity
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputLayout
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.model.DealExchangeFlow
import com.privivel.vinconnect.customers.model.RequiredField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The deal-exchange required data is filled in and returned to the info tab with its flow. */
@RunWith(RobolectricTestRunner::class)
class DataValidationActivityTest {

    /**
     * `setup()` takes the activity through create, start and resume, so its form is filled and its
     * menu inflated before a test reads them.
     */
    private fun launch(params: HashMap<RequiredField, Any?>) = Robolectric.buildActivity(
        DataValidationActivity::class.java,
        DataValidationActivity.newIntent(RuntimeEnvironment.getApplication(), DealExchangeFlow.CREATE, params),
    ).setup().get()

    // The save action sits in the screen's toolbar, which is the support action bar.
    private fun saveItem(activity: Activity): MenuItem {
        // Runs the tasks posted to the main thread first, so the item's enabled state reflects
        // work the activity queued after setup.
        ShadowLooper.idleMainLooper()
        // The `!!` fails the test with a NullPointerException if the layout has no toolbar with
        // this id.
        return activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.save)
    }

    @Test
    fun completedFieldsComeBackWithTheSourceFlow() {
        val activity = launch(hashMapOf(RequiredField.Email to "ann@example.com", RequiredField.PostalCode to "30328"))

        assertTrue(saveItem(activity).isEnabled)
        shadowOf(activity).clickMenuItem(R.id.save)

        // `resultIntent` and `resultCode` are what the activity passed to `setResult`; the extras
        // below are read with the activity's own key constants.
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(DealExchangeFlow.CREATE, result.getParcelableExtra<DealExchangeFlow>(DataValidationActivity.SOURCE_FLOW))
        @Suppress("UNCHECKED_CAST")
        val params = result.getSerializableExtra(DataValidationActivity.PARAMS_KEY) as HashMap<RequiredField, Any?>
        // `toString` compares the returned values as text, so the map's value type need not be
        // String.
        assertEquals("ann@example.com", params[RequiredField.Email].toString())
        assertEquals("30328", params[RequiredField.PostalCode].toString())
    }

    @Test
    fun malformedEmailIsFlaggedAndSaveStaysDisabled() {
        val activity = launch(hashMapOf(RequiredField.Email to "ann@"))

        // The error is compared with the app's resource string, so a change of wording does not
        // break the test.
        assertEquals(activity.getString(R.string.malformed_email), activity.findViewById<TextInputLayout>(R.id.email_layout)?.error)
        assertFalse(saveItem(activity).isEnabled)
    }
}
