/*
 * Opens the template picker for text templates with SignIn.start, after the sign-in in @Before,
 * and checks the rows it shows and the result it returns. rows lays the list out on a tall screen
 * and turns each attached row into one string. open waits until the templates have loaded. The
 * test then taps a row and opens the picker a second time to see the pick appear at the top.
 */
package com.privivel.vinconnect.templates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.R
import com.privivel.vinconnect.templates.models.TemplateTypes
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The template picker lists the dealer's text templates by category and returns the pick. */
@RunWith(StandInTestRunner::class)
class TemplateSelectActivityTest {

    @Before
    fun signIn() {
        SignIn.intoApp()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * 4000 px of height, so every header and template row attaches and is read.
     */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Each row's texts are joined with spaces, so a header and a template row each become one
        // string.
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
    }

    /** Opens the picker as the conversation screen does and waits for the list. */
    private fun open(): Pair<Activity, RecyclerView> {
        // Asks for TEXT templates only, with false as the last argument.
        val intent = TemplateSelectActivity.newIntent(RuntimeEnvironment.getApplication(), arrayOf(TemplateTypes.TEXT), false)
        val activity = SignIn.start(TemplateSelectActivity::class.java, intent).get()
        val list = SignIn.waitFor("the templates") {
            // Null until a row containing the reminder template exists, so waitFor keeps polling.
            activity.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { rows(it).any { row -> row.contains("Appointment reminder") } }
        }
        return activity to list
    }

    @Test
    fun listsTemplatesByCategoryAndReturnsThePick() {
        val (activity, list) = open()
        // Category headers appear as rows of their own, each followed by that category's
        // templates.
        assertEquals(listOf("Sales", "Thanks for visiting", "Service", "Appointment reminder"), rows(list))

        // Child 3 is the reminder template row, after two headers and one template.
        list.getChildAt(3).performClick()
        SignIn.settle(200)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The picked template comes back in the result intent; 9001 is the id the test expects for
        // it.
        assertEquals(9001L, TemplateSelectActivity.getSelectedTemplate(shadowOf(activity).resultIntent)?.templateId)
        // The next picker starts with the recently used section.
        assertEquals(listOf("Most recently used", "Appointment reminder"), rows(open().second).take(2))
    }
}
