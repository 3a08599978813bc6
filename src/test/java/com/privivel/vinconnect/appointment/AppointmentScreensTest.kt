/*
 * Drives the appointment screens against the server that SignIn provides. Appointments, customers
 * and leads are put into its collections, the drawer opens the Appointments screen, and texts and
 * waitForText read what is shown. intoApp gives a salesperson session and
 * DashboardScreen.signIn("manager") a manager session, which changes the fragment that
 * Appointments shows. Two tests host AppointmentCalendar alone and feed it touches and a size
 * change.
 */
package com.privivel.vinconnect.appointment

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.privivel.vinconnect.view.calendar.AppointmentCalendar
import com.privivel.vinconnect.view.calendar.CalendarDate
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.oblato.core.horizontalcalendar.DayView
import com.privivel.stubs.AppointmentsApi
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.LeadsApi
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.Screen
import com.privivel.vinconnect.dashboard.DashboardScreen
import com.privivel.vinconnect.dashboard.DashboardScreen.texts
import com.privivel.vinconnect.dashboard.DashboardScreen.waitForText
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The salesperson's calendar, the manager's list and a new appointment, against the stand-in. */
@RunWith(StandInTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured as on a device, so the date cells get their real size
class AppointmentScreensTest {
    private val server get() = SignIn.server
    /**
     * One hour in milliseconds, used to offset appointment times.
     */
    private val hour = 3_600_000L

    /** Drawer -> Appointments. */
    private fun NavigationActivity.appointments() = also {
        // settle(300) lets the fragment transaction run before contentFrame is read; the !! fails
        // the test when nothing was placed there.
        onNavigationItemSelected(binding.navView.menu.findItem(R.id.nav_appointments))
        SignIn.settle(300)
    }.supportFragmentManager.findFragmentById(R.id.contentFrame)!!

    /**
     * Walks the view tree depth first and collects every DayView, which are the calendar's date
     * cells.
     */
    private fun dayViews(view: View): List<DayView> = when (view) {
        is DayView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { dayViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun salespersonCalendarShowsTheDaysAppointmentsAndAnotherDay() {
        val home = SignIn.intoApp().get()
        val customer = CustomersApi.addCustomer(server, 101, "Harper", "Lane")
        // Noon keeps the appointment well inside today.
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0) }
        AppointmentsApi.addAppointment(server, customer, "Harper", "Lane", today.timeInMillis, "SALES_APPOINTMENT", "ACTIVE", 501)
        // The other day stays in the current month: on the 19th it lands on the 24th, and on the
        // 28th it lands on the 23rd.
        val later = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, if (today.get(Calendar.DAY_OF_MONTH) < 20) 5 else -5) }
        AppointmentsApi.addAppointment(server, customer, "Morgan", "Lane", later.timeInMillis, "APPRAISAL", "ACTIVE", 501)

        val calendar = home.appointments() as AppointmentListFragment
        waitForText(home, "Harper Lane")
        println("today: ${texts(home)}")
        assertFalse(texts(home).contains(home.getString(R.string.appointment_main_empty_message)))

        // The count taken here lets the printout show how many Sales requests the date tap caused.
        val requests = server.requests.count { it.endsWith("/Orchestration/Sales") }
        // The cell is matched by day of year and cells with a null date are skipped; first throws
        // when no cell matches.
        val day = dayViews(calendar.requireView()).first { it.date != null && Calendar.getInstance().apply { time = it.date }
            .get(Calendar.DAY_OF_YEAR) == later.get(Calendar.DAY_OF_YEAR) }
        val shown = Rect()
        // A cell lying off screen gives false, which would mean tapping a date the user cannot
        // see.
        assertTrue("date cell on screen", day.getGlobalVisibleRect(shown))
        println("date cell ${later.get(Calendar.DAY_OF_MONTH)} on screen at $shown, its month page ${(day.parent as View).width}x${(day.parent as View).height}")
        day.performClick()
        waitForText(home, "Morgan Lane")
        println("another day: ${texts(home)} requests ${server.requests.count { it.endsWith("/Orchestration/Sales") } - requests}")
        // After the switch, today's appointment must no longer be listed.
        assertFalse(texts(home).contains("Harper Lane"))
    }

    @Test
    fun appointmentWithoutCustomerIsListedInTheDayAndTheSchedule() {
        val home = SignIn.intoApp().get()
        val customer = CustomersApi.addCustomer(server, 101, "Harper", "Lane")
        val noon = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0) }.timeInMillis
        AppointmentsApi.addAppointment(server, customer, "Harper", "Lane", noon, "SALES_APPOINTMENT", "ACTIVE", 501)
        val id = AppointmentsApi.addAppointment(server, customer, "Harper", "Lane", noon + hour, "APPRAISAL", "ACTIVE", 501)
        // The customer is removed straight from the stored record, so the app receives an
        // appointment with a null customer.
        server.collection("appointments").first { it["id"] == id }["customer"] = null

        val calendar = home.appointments() as AppointmentListFragment
        waitForText(home, "Harper Lane")
        val day = calendar.childFragmentManager.findFragmentById(R.id.appointment_list_fragment) as AppointmentDayListFragment
        // The day list must keep that appointment with its null customer rather than drop it.
        assertTrue(day.currentAdapter!!.getItems().any { it.id == id && it.customer == null })
        shadowOf(home).clickMenuItem(R.id.calendar_view)
        // This yields the schedule fragment only once its adapter has a row for that appointment;
        // the day list and the schedule share one container.
        val schedule = SignIn.waitFor("the schedule with the row") {
            (calendar.childFragmentManager.findFragmentById(R.id.appointment_list_fragment) as? AppointmentScheduleFragment)
                ?.takeIf { f -> f.currentAdapter?.items?.any { it.appointment?.id == id } == true }
        }
        waitForText(home, "Harper Lane")
        println("schedule without customer: ${texts(home)} rows ${schedule.currentAdapter!!.items.size}")
    }

    @Test
    fun managerListsTheDealersAppointments() {
        val home = DashboardScreen.signIn("manager")
        val customer = CustomersApi.addCustomer(server, 101, "Skyler", "Brooks")
        AppointmentsApi.addAppointment(server, customer, "Skyler", "Brooks", System.currentTimeMillis() + 2 * hour, "DELIVERY", "ACTIVE", 503)
        // For a manager, Appointments shows AppointmentManagerListFragment instead of the
        // salesperson's calendar.
        assertTrue(home.appointments() is AppointmentManagerListFragment)
        waitForText(home, "Skyler Brooks")
        println("manager list: ${texts(home)}")
    }

    @Test
    fun managerTapsAnAppointmentWhoseCustomerHasNoId() {
        val home = DashboardScreen.signIn("manager")
        val id = AppointmentsApi.addAppointment(server, 0L, "Rowan", "Vale", System.currentTimeMillis() + 2 * hour, "DELIVERY", "ACTIVE", 503)
        // The stored customer is replaced by names with no id, the case that the tap below
        // exercises.
        server.collection("appointments").first { it["id"] == id }["customer"] = mapOf("firstName" to "Rowan", "lastName" to "Vale")
        home.appointments()
        waitForText(home, "Rowan Vale")
        DashboardScreen.tap(home, "Rowan Vale")
        SignIn.settle(300)
        // The only requirement is that the name is still shown after the tap.
        assertTrue(texts(home).contains("Rowan Vale"))
    }

    @Test
    fun newAppointmentIsSavedForTheChosenCustomer() { // then the schedule lists it
        val home = SignIn.intoApp().get()
        val calendar = home.appointments()
        calendar.requireView().findViewById<View>(R.id.addAppointment).performClick()
        // Robolectric records the start instead of launching it, so the details screen is built
        // from the recorded intent.
        val details = SignIn.start(AppointmentDetailsActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).get()
        SignIn.settle(500)

        val customer = CustomersApi.addCustomer(server, 101, "Avery", "Quill", email = "avery@example.com", salesRep = 501)
        val lead = LeadsApi.addLead(server, 101, customer, "Avery", "Quill", salesRep = 501)
        Screen.pickCustomer(details, R.id.changeCustomer, customer, lead, "Avery", "Quill")
        details.findViewById<EditText>(R.id.description).setText("Test drive of the Accord")
        details.findViewById<View>(R.id.startTimeZone).performClick() // 10 AM: the default start, late in the day, can be past 23:00
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(10, 0); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // The email appears only after the picked customer has been loaded into the screen.
        waitForText(details, "avery@example.com")
        val start = details.findViewById<TextView>(R.id.appointmentStartTime).text.toString()
        val end = details.findViewById<TextView>(R.id.appointmentEndTime).text.toString()
        val shown = texts(details)
        println("new appointment: $shown")
        assertTrue(shown.toString(), shown.indexOf(start) < shown.indexOf(end)) // start above end

        SignIn.settle(1100) // Save ignores taps in the screen's first second
        shadowOf(details).clickMenuItem(R.id.save)
        // Polls the server's collection until a record with the typed description arrives from
        // Save.
        val saved = SignIn.waitFor("the appointment on the server") {
            server.collection("appointments").firstOrNull { it["description"] == "Test drive of the Accord" }
        }
        println("stored: $saved")
        // The stored customer carries the id and names of the customer picked on the screen.
        assertEquals(listOf(customer, "Avery", "Quill"), (saved["customer"] as Map<*, *>).let { listOf(it["id"], it["firstName"], it["lastName"]) })
        assertTrue(AppointmentsApi.parseDate(saved["startTimeUtc"])!!.before(AppointmentsApi.parseDate(saved["endTimeUtc"])))
        // The result code is taken only once the screen is finishing, when it no longer changes.
        assertEquals(Activity.RESULT_OK, SignIn.waitFor("the screen to close") { shadowOf(details).resultCode.takeIf { details.isFinishing } })
        // the toolbar's toggle shows the month's schedule, the one made here under its date; its row opens it
        shadowOf(home).clickMenuItem(R.id.calendar_view)
        waitForText(home, "Avery Quill")
        val schedule = texts(home)
        println("schedule: $schedule")
        val day = Calendar.getInstance().apply { time = AppointmentsApi.parseDate(saved["startTimeUtc"])!! }
        // Finds the day number directly followed by its short weekday name. The result is -1 when
        // that pair is absent, which fails the range check below; a pair at 3 with the row at 5
        // passes.
        val date = Collections.indexOfSubList(schedule,
            listOf("${day.get(Calendar.DAY_OF_MONTH)}", day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())))
        assertTrue("its date above its row", date in 0 until schedule.indexOf("Avery Quill"))
        DashboardScreen.tap(home, "Avery Quill")
        // started returns the intent the row tap recorded, so the details screen can be built from
        // it.
        val opened = SignIn.start(AppointmentDetailsActivity::class.java, DashboardScreen.started(home, AppointmentDetailsActivity::class.java)).get()
        waitForText(opened, "Test drive of the Accord")
        println("opened: ${texts(opened)}")
    }

    @Test
    fun monthCalendarReportsTheTappedDate() { // no screen of the app holds this view; a plain activity hosts it
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val calendar = AppointmentCalendar(activity, null)
        activity.setContentView(calendar)
        var selected: Int? = null
        calendar.setEventListener(object : AppointmentCalendar.OnDateSelectedListener {
            override fun onSelected(date: CalendarDate) { selected = date.currentDayOfMonth }
            override fun onSwipe(date: CalendarDate) {}
        })
        // Idling lets layout finish, so the calendar has a real width and height before the cell
        // sizes are computed from it.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        val tapped = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        val column = tapped.get(Calendar.DAY_OF_WEEK) - 1 // the 1st is in the first row of dates (row 2 under month and day names)
        // Seven columns of dates, and the height split into nine rows. For a 700x900 calendar
        // whose 1st falls on a Wednesday, the column is 3, giving x = 350 and y = 250, the middle
        // of row index 2.
        val cellWidth = calendar.width / 7f
        val cellHeight = calendar.height / 9f
        val t = SystemClock.uptimeMillis()
        val x = cellWidth * column + cellWidth / 2
        val y = cellHeight * 2.5f
        // A down and an up at the same point 50 ms apart form a tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        assertEquals(1, selected)
    }

    @Test
    fun monthCalendarTakesASecondSizeChange() { // a resize after the first layout (window, keyboard) lays the pages out again
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val calendar = AppointmentCalendar(activity, null)
        activity.setContentView(calendar)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Halving the layout params forces a second size change after the first layout.
        calendar.layoutParams = android.widget.FrameLayout.LayoutParams(calendar.width / 2, calendar.height / 2)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // After the relayout, the second child of the calendar's first child must have the
        // calendar's new width.
        assertEquals(calendar.width, (calendar.getChildAt(0) as android.view.ViewGroup).getChildAt(1).width)
    }
}
