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

/**
 * Builds a fixed ShowroomVisitModel without any storage or network lookup; context is held but not
 * read by this provider.
 */
class ShowroomVisitMockProvider(
    val context: Context
) {

    /**
     * Each call returns fresh objects, so changes made through one returned model's state never
     * reach a later call's model.
     */
    fun provideMockConfiguration(): ShowroomVisitModel {
        val showroomVisit = ShowroomVisitDetail()
        // Positional arguments: the meaning of the two float values depends on
        // ShowroomTradeInVehicle's parameter order, so check it before editing them.
        val showroomVehicle = ShowroomTradeInVehicle(
            "2012 Toyota Camry",
            5000.0f,
            5000.100f
        )

        // A phone-shaped string is passed as totalVisits; anything parsing totalVisits as a count
        // will see this value.
        val customer = ShowroomCustomer(
            name = "Casey Rivera",
            totalVisits = "5550100123",
            address = "100 Example Ave \nSpringfield, ST 00000",
            emailAddress = "casey.rivera@mail.example",
            vehicleOfInterest = ShowroomVehicleOfInterest(
                salesAppointmentId = 0L,
                vehicleTitle = "2024 Honda Civic EX"
            ),
            assignedSalesPerson = CrmUser(
                firstName = "Jordan",
                lastName = "Rivera",
            ),
            tradeInVehicle = showroomVehicle,
            buyingHouse = "Active",
        )

        // All three steps share the second id and are paired with true; reordering the list
        // changes the order the steps appear in.
        val roadToSales = RoadToSaleModel(
            items = listOf(
                RoadToSaleItem(
                    150113L,
                    16486L,
                    eventName = "Demo - Test Drive",
                    eventType = ShowroomEventType.DEMO
                ) to true,
                RoadToSaleItem(
                    150114L,
                    16486L,
                    eventName = "Manager Turnover",
                    eventType = ShowroomEventType.MANAGER_TURNOVER
                ) to true,
                RoadToSaleItem(
                    150115L,
                    16486L,
                    eventName = "Aftermarket Turnover",
                    eventType = ShowroomEventType.AFTERMARKET_TURNOVER
                ) to true
            )
        )

        // Customer and road-to-sale are wrapped in mutableStateOf so Compose readers recompose
        // when they are replaced; the visit is not observable.
        return ShowroomVisitModel(
            visit = showroomVisit,
            customer = mutableStateOf(customer),
            roadToSales = mutableStateOf(roadToSales)
        )
    }
}
