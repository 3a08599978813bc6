/*
 * Robolectric tests of the task screens against the server behind SignIn.server, after a real
 * sign-in in @Before: the task list, the detail screen's Complete button, the create and edit
 * form, and paging. Each test drives views directly and then checks both the UI and the records
 * the server stored. Screens opened for a result are started by hand with SignIn.start from the
 * intent the list recorded, and their result is handed back with receiveResult. RecyclerView rows
 * only exist after a measure and layout, so every read of a list goes through layout first.
 */
package com.privivel.vinconnect.tasks

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.recyclerview.widget.RecyclerView
import com.privivel.stubs.AppointmentsApi
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.LeadsApi
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.Screen
import com.privivel.vinconnect.leads.LeadScreens
import com.privivel.vinconnect.tasks.models.TaskListItem
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** My tasks, a task's details (complete) and a new task, against the stand-in server. */
@RunWith(StandInTestRunner::class)
class TaskScreensTest {
    /**
     * Read through SignIn.server on each access rather than kept in a field.
     */
    private val server get() = SignIn.server

    /**
     * Set again before each test, so every test starts from its own signed-in home screen.
     */
    private lateinit var home: NavigationActivity

    @Before
    fun signIn() {
        home = SignIn.intoApp().get()
    }

    private fun layout(v: View) {
        // Runs up to 20 ms of queued main-thread work first, so data that has arrived reaches the
        // adapter before layout.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        // Lays the view out exactly as a 1080x1920 screen; without this a RecyclerView attaches no
        // child rows and childCount stays 0.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /**
     * Depth-first texts of every TextView, EditText and Button included, in child order; views
     * that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Drawer -> Tasks. */
    private fun tasksScreen(): NavigationActivity = home.also {
        // Goes through the activity's drawer handler, as a tap on the menu entry would, then lets
        // the fragment load for 300 ms.
        it.onNavigationItemSelected(it.binding.navView.menu.findItem(R.id.nav_tasks))
        SignIn.settle(300)
    }

    /**
     * The RecyclerView of the fragment now in contentFrame; the !! fails the test when no fragment
     * is shown there.
     */
    private fun list(activity: Activity): RecyclerView =
        (activity as NavigationActivity).supportFragmentManager.findFragmentById(R.id.contentFrame)!!.requireView().findViewById(R.id.recyclerView)

    /** The row of the task list that shows [text], once the list has loaded it. */
    private fun row(activity: Activity, text: String): View {
        // Looked up once, so the loop polls the same list that the fragment created.
        val list = list(activity)
        // Each poll lays the list out again and matches whole texts (List membership, not
        // substring); only rows that fit in the 1920 px height are attached and can match.
        return SignIn.waitFor("the task '$text'") {
            layout(list)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
        }
    }

    @Test
    fun myTasksListsTheOpenTasksAndOpensOne() {
        // The task is added on the server before the screen opens, so the first load already
        // includes it.
        val taskId = AppointmentsApi.addTask(server, CustomersApi.addCustomer(server, 101, "Jamie", "Fox"), "Jamie", "Fox", "Generic", 2, "Check the trade-in paperwork")
        val activity = tasksScreen()

        // Printed only to help read a failure; the rows checked next are ones this test does not
        // add itself.
        println("my tasks: ${texts(list(activity))}")
        row(activity, "Call about the test drive")
        row(activity, "Send the trade-in offer")
        row(activity, "Check the trade-in paperwork").performClick()

        // Taking the next started intent also removes it from the shadow's queue.
        val opened = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(TaskDetailActivity::class.java.name, opened.component?.className)
        // The row hands its TaskListItem to the detail screen as a parcelable extra; its taskId
        // must match the id the server gave the new task.
        assertEquals(taskId, opened.extras!!.getParcelable<com.privivel.vinconnect.tasks.models.TaskListItem>(TaskDetailActivity.KEY_ITEM)!!.taskId)
    }

    @Test
    fun taskDetailsCompletesTheTask() {
        val taskId = AppointmentsApi.addTask(server, CustomersApi.addCustomer(server, 101, "Jamie", "Fox"), "Jamie", "Fox", "Generic", 2, "Check the trade-in paperwork")
        val activity = tasksScreen()
        row(activity, "Check the trade-in paperwork").performClick()
        val opened = shadowOf(activity).nextStartedActivityForResult.intent

        // The detail screen is built from the captured intent, as the system would start it.
        val detail = SignIn.start(TaskDetailActivity::class.java, opened).get()
        SignIn.settle(300)
        assertEquals("Check the trade-in paperwork", detail.findViewById<TextView>(R.id.textBox).text.toString())
        detail.findViewById<View>(R.id.completeButton).performClick()
        // Delivers the detail screen's result code and intent to the list, so the list can react
        // as it would after the detail screen finishes.
        shadowOf(activity).receiveResult(opened, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)

        SignIn.waitFor("the task to be completed") {
            // First waits for the server to store the status change.
            server.collection("tasks").firstOrNull { it["taskId"] == taskId && it["status"] == "Completed" }
        }
        SignIn.waitFor("the list to drop the task") {
            layout(list(activity))
            // Then waits for the list to show the other task without the completed one, which
            // proves the list reloaded rather than stayed empty.
            texts(list(activity)).takeIf { "Send the trade-in offer" in it && "Check the trade-in paperwork" !in it }
        }
    }

    @Test
    fun createTaskPostsTheNewTask() {
        val activity = tasksScreen()
        // The FAB starts the edit screen for a result; its intent is kept so the result can be
        // returned to the list later.
        activity.findViewById<View>(R.id.addTaskFab).performClick()
        val createIntent = shadowOf(activity).nextStartedActivityForResult.intent
        val edit = SignIn.start(TaskEditActivity::class.java, createIntent).get()
        SignIn.settle(300)

        // The customer and lead come back from the customer picker.
        val customer = CustomersApi.addCustomer(server, 101, "Riley", "Chen", salesRep = 501)
        // The lead belongs to the same customer and carries the same salesRep.
        val lead = LeadsApi.addLead(server, 101, customer, "Riley", "Chen", salesRep = 501)
        Screen.pickCustomer(edit, R.id.customer, customer, lead, "Riley", "Chen")

        // Index 4 of the spinner's entries; the server record must then say GENERIC.
        edit.findViewById<Spinner>(R.id.type).setSelection(4) // Generic
        // Lays the whole window out so the toolbar menu and the form's fields have views before
        // the notes and Save are used.
        layout(edit.window.decorView)
        edit.findViewById<EditText>(R.id.notes).setText("Bring the spare key")
        SignIn.settle(1100) // Save ignores taps in the screen's first second (CodeThrottle.throttleLong)
        shadowOf(edit).clickMenuItem(R.id.save)

        val created = SignIn.waitFor("the task to be created") {
            server.collection("tasks").firstOrNull { it["description"] == "Bring the spare key" }
        }
        // 501 is the salesRep passed when creating the customer and lead, so the assignee follows
        // from the picked customer.
        assertEquals(501L, created["assignedUserId"])
        assertEquals(101L, created["dealerId"])
        assertEquals("GENERIC", created["taskType"])
        // The task embeds the customer as a map; its id and names must match what was picked.
        assertEquals(listOf(customer, "Riley", "Chen"), (created["customer"] as Map<*, *>).let { listOf(it["customerId"], it["firstName"], it["lastName"]) })
        assertEquals(lead, (created["lead"] as Map<*, *>)["leadId"])
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)

        // Back on the list, the new task opens its details with its customer and lead.
        shadowOf(activity).receiveResult(createIntent, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        // Selecting Tasks again reloads the list so the new task appears.
        tasksScreen()
        row(activity, "Bring the spare key").performClick()
        val detail = SignIn.start(TaskDetailActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).get()
        SignIn.settle(500)
        println("new task's details: ${texts(detail.window.decorView)}")
        assertEquals("Bring the spare key", detail.findViewById<TextView>(R.id.textBox).text.toString())
    }

    /** Taps the toolbar's Save as a finger does: the menu's own button, which a disabled item ignores. */
    private fun tapSave(activity: Activity) {
        // The toolbar's menu buttons only exist after the window is laid out.
        layout(activity.window.decorView)
        // Depth-first search for the first ActionMenuView in the window, or null when none exists.
        fun bar(v: View): ActionMenuView? = v as? ActionMenuView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { bar(g.getChildAt(it)) } }
        // Child 0 is taken as Save, the first action shown in the toolbar.
        bar(activity.window.decorView)!!.getChildAt(0).performClick()
    }

    @Test
    fun saveSendsNothingUntilTheNotesAreWritten() {
        // Started straight from the create intent, without going through the list.
        val edit = SignIn.start(TaskEditActivity::class.java, TaskEditActivity.newCreateIntent(home)).get()
        SignIn.settle(300)
        val customer = CustomersApi.addCustomer(server, 101, "Riley", "Chen", salesRep = 501)
        Screen.pickCustomer(edit, R.id.customer, customer, LeadsApi.addLead(server, 101, customer, "Riley", "Chen", salesRep = 501), "Riley", "Chen")
        // Waits past the one-second throttle so an ignored tap cannot come from the throttle
        // rather than from the empty notes.
        SignIn.settle(1100)
        // The count before the tap; an equal count afterwards shows nothing was posted.
        val before = server.collection("tasks").size
        tapSave(edit) // the notes are still empty
        SignIn.settle(500)
        assertEquals(before, server.collection("tasks").size)

        edit.findViewById<EditText>(R.id.notes).setText("Bring the spare key")
        // Waits out the throttle again, then the same tap must now create the task.
        SignIn.settle(1100)
        tapSave(edit)
        SignIn.waitFor("the task to be created") { server.collection("tasks").firstOrNull { it["description"] == "Bring the spare key" } }
    }

    @Test
    fun anAssigneePickedBeforeARotationIsKept() {
        // Kept as a controller, so recreate() can run the destroy and create cycle of a
        // configuration change.
        val edit = SignIn.start(TaskEditActivity::class.java, TaskEditActivity.newCreateIntent(home))
        SignIn.settle(300)
        val form = LeadScreens.fragment<TaskEditFragment>(edit.get())
        // Picks the salesperson by the shown name in the form's assignee field.
        LeadScreens.pick(form, form.requireView().findViewById(R.id.salespersonAssignTo), "Sara")
        // The fragment is looked up again, since recreate() builds a new activity and restores the
        // fragment's state into it.
        val again = LeadScreens.fragment<TaskEditFragment>(edit.recreate().get())
        SignIn.settle(300)
        // The test expects 503 as the picked salesperson's id.
        assertEquals(503L, again.item!!.assignedUserId)
    }

    @Test
    fun aDatePickedBeforeARotationIsKept() {
        val edit = SignIn.start(TaskEditActivity::class.java, TaskEditActivity.newCreateIntent(home))
        SignIn.settle(300)
        // Tapping the date area opens a DatePickerDialog, which ShadowDialog keeps as the latest
        // dialog.
        edit.get().findViewById<View>(R.id.dateZone).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2031, 0, 15) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Months are zero-based, so (2031, 0, 15) is 15 January 2031; confirming it with the
        // positive button sets the form's date.
        SignIn.settle(100)
        val again = LeadScreens.fragment<TaskEditFragment>(edit.recreate().get())
        // Only the year is compared, read with the default Calendar and time zone.
        assertEquals(2031, Calendar.getInstance().apply { time = again.item!!.taskDateUTC!! }[Calendar.YEAR])
    }

    @Test
    fun aTaskGivenByItsIdOpensForEditing() {
        // The edit intent carries only a TaskListItem built from id 7, so the form must load that
        // task by its id.
        val edit = SignIn.start(TaskEditActivity::class.java, TaskEditActivity.newEditIntent(home, TaskListItem(7))).get()
        SignIn.settle(300)
        assertEquals(7L, LeadScreens.fragment<TaskEditFragment>(edit).item!!.taskId)
    }

    @Test
    fun myTasksLoadsTheNextPageOnScroll() {
        // 45 tasks make more than one page at a page size of 40.
        val customer = CustomersApi.addCustomer(server, 101, "Jamie", "Fox")
        repeat(45) { AppointmentsApi.addTask(server, customer, "Jamie", "Fox", "Generic", 2, "Follow-up ${it + 1}") }
        val list = list(tasksScreen())
        // The first load must hold exactly 40 items.
        SignIn.waitFor("the first page") { layout(list); list.adapter!!.itemCount.takeIf { it == 40 } }
        // A scroll far past the end reaches the last row, which should make the list ask for the
        // next page.
        list.scrollBy(0, 100_000)
        // More than 40 items, up to 45, means the second page was appended.
        SignIn.waitFor("the second page") { layout(list); list.adapter!!.itemCount.takeIf { it > 40 } }
    }
}
