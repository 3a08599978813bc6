/*
 * Lists the SMS consent states. When reading JSON, GSON accepts either the main names or the
 * alternate spellings, and it always writes the main names.
 */
package com.privivel.vinconnect.customers.model.phone

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class SmsPreferenceEnum {
    @Expose @SerializedName(value = "OptedIn", alternate = ["OptIn"]) OPT_IN,
    @Expose @SerializedName(value = "Unknown", alternate = ["Pending"]) UNKNOWN,
    @Expose @SerializedName(value = "OptedOut", alternate = ["OptOut"]) OPT_OUT,
    @Expose @SerializedName("DoNotContact") DO_NOT_CONTACT,
    @Expose @SerializedName("UsesCellProviderSettings") USES_CELL_PROVIDER_SETTINGS;

    companion object {
        /**
         * Maps only the opt-in and opt-out spellings. Any other string, including "DoNotContact"
         * or "Pending", returns UNKNOWN.
         */
        fun getSMSPreferenceFromString(value: String): SmsPreferenceEnum {
            return when (value) {
                "OptOut", "OptedOut" -> OPT_OUT
                "OptIn", "OptedIn" -> OPT_IN
                else -> UNKNOWN
            }
        }
    }
}
