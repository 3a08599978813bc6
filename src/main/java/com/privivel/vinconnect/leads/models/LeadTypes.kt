/*
 * Lists lead sources, each holding the text s gives for its string resource and an isRetail flag;
 * Gson matches constants by annotated names.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils.s
import kotlinx.parcelize.Parcelize

@Parcelize
enum class LeadTypes(val string: String, val isRetail: Boolean) : Parcelable {

    @SerializedName("Internet")
    INTERNET(s(R.string.internet), true),

    /**
     * JSON value "Walk-in" parses to WALK_IN, and WALK_IN is written back as "Walk-in".
     */
    @SerializedName("Walk-in")
    WALK_IN(s(R.string.walk_in), true),

    @SerializedName("Phone")
    PHONE(s(R.string.phone), true),

    @SerializedName("Import")
    IMPORT(s(R.string.Import), true),

    /**
     * Only this, SERVICE and WHOLESALE have isRetail false.
     */
    @SerializedName("PartsOrder")
    PARTS_ORDER(s(R.string.parts_order), false),

    @SerializedName("Service")
    SERVICE(s(R.string.service), false),

    @SerializedName("WebsiteChat")
    WEBSITE_CHAT(s(R.string.website_chat), true),

    @SerializedName("Wholesale")
    WHOLESALE(s(R.string.wholesale), false),

    @SerializedName("Referral")
    REFERRAL(s(R.string.referral), true),

    @SerializedName("PreviousCustomer")
    PREVIOUS_CUSTOMER(s(R.string.previous_customer), true);

    /**
     * Returns the label, so string templates show it instead of the constant name.
     */
    override fun toString() = string
}
