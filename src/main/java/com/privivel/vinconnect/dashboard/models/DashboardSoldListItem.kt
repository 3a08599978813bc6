package com.privivel.vinconnect.dashboard.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Showroom sale row of the dashboard (GetShowroomSales); soldStatus is the text the sold filter
 * menu matches.
 */
@Parcelize
data class DashboardSoldListItem(
    @Expose @SerializedName("globalCustomerId") val globalCustomerID: Long = 0,
    @Expose @SerializedName("customerFullName") val customerFullName: String? = null,
    @Expose @SerializedName("salesPerson1FirstName") val salesPerson1FirstName: String? = null,
    @Expose @SerializedName("salesPerson1LastName") val salesPerson1LastName: String? = null,
    @Expose @SerializedName("soldDateUtc") val soldDateUTC: Date = Date(0),
    @Expose @SerializedName("soldStatus") val soldStatus: String? = null,
    @Expose @SerializedName("leadStatusName") val leadStatusName: String? = null,
    @Expose @SerializedName("leadSource") val leadSource: String? = null,
    @Expose @SerializedName("vehicle") val vehicle: String? = null,
    @Expose @SerializedName("sellingPrice") val sellingPrice: Double? = null,
    @Expose @SerializedName("frontGross") val frontGross: Double? = null,
    @Expose @SerializedName("backGross") val backGross: Double? = null,
) : DashboardListItem(), Parcelable
