/*
 * Robolectric unit tests of the lead rules, run without sign-in or server. They cover parsing of
 * status values, which falls back to an UNKNOWN value, the colour per status type, Gson reading of
 * a vehicle's category with the vehicles' sort order, and how the vehicle edit adapter reassigns a
 * vehicle dragged across a section header.
 */
package com.privivel.vinconnect.leads

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.privivel.vinconnect.R
import com.privivel.vinconnect.leads.enums.CRMLeadStatus
import com.privivel.vinconnect.leads.enums.CRMLeadStatusType
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.leads.models.LeadVehicleCategory
import com.privivel.vinconnect.util.colorForStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the lead screens rest on: status mapping and colours, vehicle order. */
@RunWith(RobolectricTestRunner::class)
class LeadRulesTest {

    @Test
    fun statusTypesMapFromTheServerValueAndColourByState() {
        assertEquals(CRMLeadStatusType.ACTIVE, CRMLeadStatusType.safeValueOf("ACTIVE"))
        // Parsing is case-sensitive: "Active" matches no constant and yields UNKNOWN instead of
        // throwing.
        assertEquals(CRMLeadStatusType.UNKNOWN, CRMLeadStatusType.safeValueOf("Active"))
        assertEquals(CRMLeadStatusType.UNKNOWN, CRMLeadStatusType.safeValueOf(null))
        // The same fallback applies to statuses, with UNKNOWN_STATUS.
        assertEquals(CRMLeadStatus.UNKNOWN_STATUS, CRMLeadStatus.safeValueOf("SOMETHING_NEW"))

        val colours = listOf(CRMLeadStatusType.NEW, CRMLeadStatusType.ACTIVE, CRMLeadStatusType.LOST, CRMLeadStatusType.BAD,
            CRMLeadStatusType.SOLD, CRMLeadStatusType.UNKNOWN).map { CRMLeadStatusType.getColorForStatus(it) }
        // NEW and ACTIVE share the active colour, and UNKNOWN falls to black.
        assertEquals(listOf(R.color.lead_type_active, R.color.lead_type_active, R.color.lead_type_lost, R.color.lead_type_bad,
            R.color.lead_type_sold, R.color.black), colours)
        // The claim screen colours by the status type's text, whatever its case.
        assertEquals(R.color.lead_type_lost, colorForStatus("Lost"))
    }

    @Test
    fun leadVehiclesReadTheirCategoryAndSortPrimaryInterestTrade() {
        val gson = Gson()
        // Each JSON object has only the category text, so Gson's conversion of that text into
        // LeadVehicleCategory is all that is tested.
        val vehicles = listOf("Trade", "Interest", "Primary").map {
            gson.fromJson("{\"vehicleInterestType\":\"$it\"}", LeadVehicle::class.java)
        }
        // The input is in reverse order, so sorted() must reorder it to Primary, Interest, Trade.
        assertEquals(listOf(LeadVehicleCategory.PRIMARY, LeadVehicleCategory.INTEREST, LeadVehicleCategory.TRADE),
            vehicles.sorted().map { it.vehicleInterestType })
    }

    @Test
    fun aVehicleDraggedPastAHeaderTakesItsSectionAndTheHeaderStays() {
        val adapter = EditLeadVehiclesAdapter(object : EditLeadVehiclesAdapter.Callbacks {
            override fun onListUpdated() {}
            override fun onDeleteLocked() {}
            override fun onDragSelected(holder: RecyclerView.ViewHolder) {}
        })
        val car = Gson().fromJson("{\"vehicleInterestType\":\"Primary\"}", LeadVehicle::class.java)
        // The true flag marks a header row; the list is the Primary header, one car, then the
        // Interest header.
        adapter.setItems(listOf(EditLeadVehiclesAdapter.ItemHolder(LeadVehicleCategory.PRIMARY, true), EditLeadVehiclesAdapter.ItemHolder(car, false),
            EditLeadVehiclesAdapter.ItemHolder(LeadVehicleCategory.INTEREST, true)))
        // Moving the car from 1 to 2 swaps it with the Interest header, which moves up to index 1.
        adapter.onItemMove(1, 2) // the primary dragged down over the Interest header
        assertEquals(LeadVehicleCategory.INTEREST, adapter.getItem(1).item)
        // The car's own category is changed in place, not only its position in the list.
        assertEquals(LeadVehicleCategory.INTEREST, car.vehicleInterestType)
    }

}
