/*
 * Holds one showroom customer's contact, staff, vehicle, lead and trade-in details, with blank
 * strings, nulls or CrmUser.NONE_USER as defaults, and maps them to the design system's
 * CustomerConfiguration for display. The trade-in getters return figures only when the trade-in
 * has an id.
 */
package com.privivel.crm_workflows.showroom.model

import com.privivel.crm_storage.users.CrmUser
import com.privivel.crm_workflows.core.utilities.LeadStatusColorConverter
import com.privivel.design_system.views.customer.model.CustomerConfiguration

data class ShowroomCustomer(
    val customerId: Long? = null,
    val name: String = "",
    val phoneNumber: String = "",
    val address: String = "",
    val email: String = "",

    val salesRepId: Long? = null,
    val managerId: Long? = null,

    val salesRep: CrmUser = CrmUser.NONE_USER,
    val manager: CrmUser = CrmUser.NONE_USER,

    val vehicle: ShowroomVehicleOfInterest? = null,

    val leadAge: String = "",
    val leadStatus: String = "",
    val tradeIn: ShowroomTradeInVehicle? = null,

    val imageUrl: String = "",

    val isHot: Boolean = false
) {
    /**
     * leadAge is passed as the created date, and the status colour comes from a new
     * LeadStatusColorConverter on each call.
     */
    fun provideCustomerConfiguration() = CustomerConfiguration(
        name = name,
        imageUrl = imageUrl,
        cellPhone = phoneNumber,
        primaryEmailAddress = email,
        isHot = isHot,

        leadCreatedDate = leadAge,
        leadStatus = leadStatus,
        leadStatusColor = LeadStatusColorConverter().getColorForStatusType(leadStatus)
    )

    /**
     * Returns null when there is no trade-in or it has no id; otherwise returns its id.
     */
    fun getTradeId(): Long? {
        return tradeIn?.tradeInId?.let {
            tradeIn?.tradeInId
        }
    }

    // Values are only reported when the trade-in has an id
    fun getAcValue(): Float? {
        return tradeIn?.acv?.let { tradeIn?.acv?.toFloat() }?.takeIf { getTradeId() != null }
    }

    /**
     * For example, a value of 1500f with a null tradeInId gives null.
     */
    fun getTradeValue(): Float? {
        return tradeIn?.value?.let { tradeIn?.value?.toFloat() }?.takeIf { getTradeId() != null }
    }
}
