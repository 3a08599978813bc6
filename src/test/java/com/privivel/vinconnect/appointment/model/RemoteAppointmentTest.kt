/*
 * Checks three behaviours of the appointment model under Robolectric. A RemoteAppointment is
 * copied into a RemoteAppointmentCreatePatch. Gson reads AppointmentStatus from either a whole
 * word or a single letter. RemoteAppointment orders itself by start time. The fully filled
 * appointment below serves only the patch test; the other tests build what they need.
 */
package com.privivel.vinconnect.appointment.model

import android.app.Application
import com.google.gson.Gson
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Appointment details are saved as create/patch bodies. */
@RunWith(RobolectricTestRunner::class)
class RemoteAppointmentTest {

    /**
     * Every nested id is different (customer 9001, lead 77, user 501), so each patch assertion can
     * pass only if the matching id was copied.
     */
    private val appointment = RemoteAppointment(
        id = 1000L,
        customer = RemoteAppointmentCustomer(9001L, "Alex", "Buyer", "alex@example.com", null, null, "5555550100",
            RemoteAppointmentAddress("1 Main St", "Springfield", "IL", "62701")),
        lead = RemoteAppointmentLead(77L, 5001L, null),
        location = RemoteAppointmentLocationInfo("CUSTOMER_ADDRESS"),
        status = RemoteAppointmentStatus.ACTIVE,
        purpose = RemoteSalesAppointmentPurpose.DELIVERY,
        startTimeUtc = Date(1_800_000_000_000L),
        assignedUser = RemoteAppointmentUser(501L, "Sam", "Seller"),
    )

    @Test
    fun patchBodyTakesTheServerNamesOfTheAppointment() {
        // fromRemoteAppointment fills the patch in place, and apply hands back the patch itself to
        // assert on.
        val patch = RemoteAppointmentCreatePatch().apply { fromRemoteAppointment(appointment) }
        // Status and purpose land in the patch as their enum names, as plain strings.
        assertEquals("ACTIVE", patch.status)
        assertEquals("DELIVERY", patch.purpose)
        assertEquals(9001L, patch.customerId)
        assertEquals(77L, patch.leadId)
        assertEquals(501L, patch.assignedUserId)
    }

    @Test
    fun statusReadsBothTheWordAndTheLetter() {
        val gson = Gson()
        assertEquals(AppointmentStatus.MISSED, gson.fromJson("\"M\"", AppointmentStatus::class.java))
        assertEquals(AppointmentStatus.COMPLETED, gson.fromJson("\"Completed\"", AppointmentStatus::class.java))
    }

    @Test
    fun undatedAppointmentsSortAfterTheDatedOnes() {
        val later = RemoteAppointment(id = 1L, startTimeUtc = Date(1_900_000_000_000L))
        val undated = RemoteAppointment(id = 2L)
        val earlier = RemoteAppointment(id = 3L, startTimeUtc = Date(1_800_000_000_000L))
        // The input order is later, undated, earlier. sorted() must give 3, then 1, then 2. So a
        // missing start time compares greater than any date.
        assertEquals(listOf(3L, 1L, 2L), listOf(later, undated, earlier).sorted().map { it.id })
    }
}
