package com.privivel.vinconnect.dashboard.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.leads.models.LeadListItem
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Showroom visit row of the dashboard (GetShowroomVisits). The demo, desked, managerTO and writeUp
 * flags pick the visit into the matching dashboard list; lead is resolved after loading.
 */
@Parcelize
data class DashboardVisitsListItem(
    @Expose @SerializedName("globalCustomerId") val globalCustomerID: Long = 0,
    @Expose @SerializedName("customerFullName") val customerFullName: String? = null,
    @Expose @SerializedName("salespersonName") val salespersonName: String? = null,
    @Expose @SerializedName("leadStatusName") val leadStatusName: String? = null,
    @Expose @SerializedName("leadStatusTypeName") val leadStatusTypeName: String = "",
    @Expose @SerializedName("activityDate") val activityDate: Date? = null,
    @Expose @SerializedName("autoLeadVisitId") val autoLeadVisitID: Long? = null,
    @Expose @SerializedName("leadId") val leadId: Long? = null,
    @Expose @SerializedName("appointmentId") val appointmentId: Long? = null,
    @Expose @SerializedName("demo") val demo: Boolean? = null,
    @Expose @SerializedName("desked") val desked: Boolean? = null,
    @Expose @SerializedName("managerTO") val managerTO: Boolean? = null,
    @Expose @SerializedName("writeUp") val writeUp: Boolean? = null,
    @Expose @SerializedName("editable") val editable: Boolean = false,
    @Expose @SerializedName("visible") val visible: Boolean = false,
    @Expose @SerializedName("selected") val selected: Boolean = false,
    @Expose @SerializedName("appointmentStartTypeEnum") val appointmentStartTypeEnum: Boolean = false,
    @Expose @SerializedName("appointmentStatusTypeEnum") val appointmentStatusTypeEnum: Boolean = false,
    @Expose @SerializedName("isLeadType") val isLeadType: Boolean = false,
    @Expose @SerializedName("inAppointment") val inAppointment: Boolean = false,
    @Expose @SerializedName("hasFeedback") val hasFeedback: Boolean = false,
    @Expose @SerializedName("lastCallDuration") val lastCallDuration: Int? = null,
    @Expose @SerializedName("lastCallResult") val lastCallResult: String? = null,
    @Expose @SerializedName("lastCallTime") val lastCallTime: String? = null,
    @Expose @SerializedName("lastCallDate") val lastCallDate: Date? = null,
    var lead: LeadListItem? = null,
) : DashboardListItem(), Parcelable
