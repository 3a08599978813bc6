package com.privivel.vinconnect.appointment

import android.view.View
import com.privivel.vinconnect.FakeAndroidKeyStore
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.NavigationActivity.Companion.MenuOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** J075-J077: the appointment calendar, the manager's list and the appointment details screen. */
@RunWith(RobolectricTestRunner::class)
class AppointmentScreensTest {

    private fun signIn(salesperson: Boolean) {
        FakeAndroidKeyStore.install()
        SharedPreferencesSettings(RuntimeEnvironment.getApplication()).apply {
            setUserId(501); setFirstName("Sam"); setLastName("Seller"); setDealerId(101); setDealerName("Stand-in Motors")
            setSalespersonRole(salesperson)
        }
    }

    private fun appointmentsScreen() = Robolectric.buildActivity(NavigationActivity::class.java,
        NavigationActivity.newIntent(RuntimeEnvironment.getApplication(), MenuOptions.APPOINTMENTS, registerDevice = false)
    ).setup().get().also { ShadowLooper.idleMainLooper() }

    @Before
    fun salesperson() = signIn(true)

    @Test
    fun salespersonCalendarShowsTheDayListAndAddsAnAppointment() {
        val activity = appointmentsScreen()
        val calendar = activity.supportFragmentManager.findFragmentById(R.id.contentFrame) as AppointmentListFragment
        assertTrue(calendar.childFragmentManager.findFragmentById(R.id.appointment_list_fragment) is AppointmentDayListFragment)

        calendar.requireView().findViewById<View>(R.id.addAppointment).performClick()
        assertEquals(AppointmentDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun managerGetsTheDealerList() {
        signIn(false)
        val activity = appointmentsScreen()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.contentFrame) is AppointmentManagerListFragment)
    }

    @Test
    fun newAppointmentAsksForACustomerFirst() {
        val intent = AppointmentDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), Date())
        val activity = Robolectric.buildActivity(AppointmentDetailsActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.changeCustomer).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.customerName).visibility)
    }
}
