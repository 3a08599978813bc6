/*
 * Checks both directions of the mapping between a visit's step flags and the rows of the legacy
 * visit screen. `toShowroomEventsUIModel` builds one row per configuration entry, in configuration
 * order. `toShowroomEvents` turns the rows back into flags.
 */
package com.privivel.vinconnect.dashboard.showroom

import com.privivel.vinconnect.dashboard.showroom.domain.model.ShowroomEvents
import com.privivel.vinconnect.dashboard.showroom.domain.model.ShowroomEventsEnum
import com.privivel.vinconnect.dashboard.showroom.domain.model.ShowroomVisitConfig
import com.privivel.vinconnect.dashboard.showroom.domain.model.toShowroomEventsUIModel
import com.privivel.vinconnect.dashboard.showroom.view.model.toShowroomEvents
import org.junit.Assert.assertEquals
import org.junit.Test

/** The legacy visit screen lists the dealer's configured steps and saves toggles back by event. */
class ShowroomEventsMappingTest {
    /**
     * Only the event key, the description and the active switch vary between entries; every other
     * field is fixed, so each test changes just these three.
     */
    private fun config(event: String?, description: String, active: Boolean = true) =
        ShowroomVisitConfig(null, null, 101, null, description, null, active, null, null, true, event, null)

    @Test
    fun configuredStepsShowTheVisitsFlagsAndUnknownStepsAreDropped() {
        val visit = ShowroomEvents(demo = true, writeUp = false, managerTurnover = true)
        // Five entries: three known events, one event name the enum does not have, and one with no
        // event at all.
        val rows = visit.toShowroomEventsUIModel(listOf(config("DEMO", "Demo"), config("WRITEUP", "Write-up"),
            config("MANAGER_TURNOVER", "Turnover", active = false), config("NOT_AN_EVENT", "Other"), config(null, "None")))

        // Rows keep the configuration's order and take their name from its description.
        assertEquals(listOf("Demo", "Write-up", "Turnover"), rows.filterNotNull().map { it.eventName })
        // A step the dealer switched off never shows as done, whatever the visit holds.
        assertEquals(listOf(true, false, false), rows.filterNotNull().map { it.isActive })
        // The unknown and null events yield null rows rather than being removed, so the list still
        // has five entries, three of them real.
        assertEquals(2, rows.count { it == null })
    }

    @Test
    fun toggledRowsAreSavedUnderTheirEvents() {
        // Only the walk-around row is switched on, as if the user had tapped it.
        val rows = ShowroomEvents().toShowroomEventsUIModel(listOf(config("DEMO", "Demo"), config("WALK_AROUND", "Walk around")))
            .filterNotNull().map { if (it.showroomEventsEnum == ShowroomEventsEnum.WALK_AROUND) it.copy(isActive = true) else it }

        val saved = rows.toShowroomEvents()
        assertEquals(true, saved.walkAround)
        assertEquals(false, saved.demo)
        // A step with no row stays null, while a row left off saves false, so "not configured" and
        // "not done" stay distinct.
        assertEquals(null, saved.desking)
    }
}
