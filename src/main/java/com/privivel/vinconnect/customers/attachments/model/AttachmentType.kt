/*
 * Lists attachment categories; each constant carries a localized display label and a server
 * parameter, which for every constant equals its Gson serialized name.
 */
package com.privivel.vinconnect.customers.attachments.model

import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils

enum class AttachmentType(var displayName: String, var serverParam: String) {
    @SerializedName("DriversLicense") DRIVERS_LICENCE(R.string.drivers_license, "DriversLicense"),
    @SerializedName("InsuranceCard") INSURANCE_CARD(R.string.insurance_card, "InsuranceCard"),
    @SerializedName("ProfileImage") PROFILE_IMAGE(R.string.profile_image, "ProfileImage"),
    @SerializedName("ConsentForm") CONSENT_FORM(R.string.consent_form, "ConsentForm"),
    @SerializedName("RewardsCard") REWARDS_CARD(R.string.rewards_card, "RewardsCard"),
    @SerializedName("TestDriveAgreement") TEST_DRIVE_AGREEMENT(R.string.test_drive_agreement, "TestDriveAgreement"),
    @SerializedName("Other") OTHER(R.string.other, "Other"),
    @SerializedName("GuestSheet") GUEST_SHEET(R.string.guest_sheet, "GuestSheet"),
    @SerializedName("TradeInEvaluation") TRADE_IN_EVALUATION(R.string.trade_in_evaluation, "TradeInEvaluation"),
    @SerializedName("OMEDocument") OEM_DOCUMENT(R.string.oem_document, "OMEDocument");

    /**
     * Each constant passes a string resource id here, and StringUtils.s turns it into displayName
     * once per constant, when the enum class is first initialized.
     */
    constructor(strRes: Int, serverParam: String):
            this(StringUtils.s(strRes), serverParam)

    /**
     * Makes string conversion show the label; for example, OTHER prints its R.string.other text,
     * not "OTHER".
     */
    override fun toString(): String {
        return displayName
    }
}
