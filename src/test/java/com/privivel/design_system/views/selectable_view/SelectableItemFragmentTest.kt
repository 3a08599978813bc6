/*
 * Adds a SelectableItemFragment, built by newInstance with two titles and a preselected one, to a
 * bare AppCompatActivity. It then recreates the activity and finds the fragment again by its tag.
 * Both titles must come back in order, and the selection must be kept.
 */
package com.privivel.design_system.views.selectable_view

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The picker keeps its choices and the current selection when the screen is recreated. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectableItemFragmentTest {

    @Test
    fun choicesAndSelectionSurviveRecreation() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SelectableItemFragment.newInstance(listOf("Ann Manager", "Bob Manager"), "Bob Manager"), "picker")
            .commitNow()

        // recreate() destroys the activity and builds a new one, so the fragment looked up
        // afterwards is the one restored from saved state.
        controller.recreate()

        val picker = controller.get().supportFragmentManager.findFragmentByTag("picker") as SelectableItemFragment
        assertEquals(listOf("Ann Manager", "Bob Manager"), picker.itemList.map { it.title })
        assertEquals(StringSelectableItem("Bob Manager"), picker.itemSelected)
    }
}
