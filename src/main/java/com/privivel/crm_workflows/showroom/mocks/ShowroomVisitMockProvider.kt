/*
 * Builds a fixed, in-memory showroom visit for previews or tests, with no storage involved: an
 * empty visit detail, one sample customer with a vehicle of interest, sales rep and trade-in, and
 * three road-to-sale steps. The customer and the step list are wrapped in Compose mutable state so
 * a screen can observe and replace them. The visit detail is passed as a plain value. Each call
 * builds new objects, so callers never share state between calls.
 */
package com.privivel.crm_workflows.showroom.mocks

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.privivel.crm_storage.showroom.RoadToSaleItem
import com.privivel.crm_storage.showroom.ShowroomVisitDetail
import com.privivel.crm_storage.showroom.enums.ShowroomEventType
import com.privivel.crm_storage.users.CrmUser
import com.privivel.crm_workflows.showroom.helpers.RoadToSaleModel
import com.privivel.crm_workflows.showroom.helpers.ShowroomVisitModel
import com.privivel.crm_workflows.showroom.model.ShowroomCustomer
import com.privivel.crm_workflows.showroom.model.ShowroomTradeInVehicle
import com.privivel.crm_workflows.showroom.model.ShowroomVehicleOfInterest

class ShowroomVisitMockProvider(
    val context: Context
) {

    /**
     * Returns a new model on every call and caches nothing, so edits made through one returned
     * state never appear in the next.
     */
    fun provideMockConfiguration(): ShowroomVisitModel {
        val showroomVisit = ShowroomVisitDetail()
        // The trade-in is built positionally from a description and two float values, in
        // constructor order.
        val showroomVehicle = ShowroomTradeInVehicle(
            "2012 Toyota Camry",
            5000.0f,
            5000.100f
        )

        // A sample phone number for the customer card.
        val customer = ShowroomCustomer(
            name = "Casey Rivera",
            phoneNumber = "5550100123",
            address = "100 Example Ave \nSpringfield, ST 00000",
            email = "casey.rivera@mail.example",
            vehicle = ShowroomVehicleOfInterest(
                autoId = 0L,
                description = "2024 Honda Civic EX"
            ),
            salesRep = CrmUser(
                firstName = "Jordan",
                lastName = "Rivera",
            ),
            tradeIn = showroomVehicle,
            leadStatus = "Active",
        )

        // Each step is paired with true. All three share the second id 16486, while their first
        // ids run from 150113 to 150115.
        val roadToSales = RoadToSaleModel(
            configuration = listOf(
                RoadToSaleItem(
                    150113L,
                    16486L,
                    eventDescription = "Demo - Test Drive",
                    visitEvent = ShowroomEventType.DEMO
                ) to true,
                RoadToSaleItem(
                    150114L,
                    16486L,
                    eventDescription = "Manager Turnover",
                    visitEvent = ShowroomEventType.MANAGER_TURNOVER
                ) to true,
                RoadToSaleItem(
                    150115L,
                    16486L,
                    eventDescription = "Aftermarket Turnover",
                    visitEvent = ShowroomEventType.AFTERMARKET_TURNOVER
                ) to true
            )
        )

        // Only the customer and the road-to-sale model go into mutableStateOf; the visit detail
        // stays a plain object.
        return ShowroomVisitModel(
            visitDetail = showroomVisit,
            customerInfoState = mutableStateOf(customer),
            roadToSaleState = mutableStateOf(roadToSales)
        )
    }
}
