/*
 * Names the JSON keys that can appear in a message's detail data, so they can be used as typed
 * keys.
 */
package com.privivel.vinconnect.leads.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum MessageDetailType {
    /**
     * Any of the three names maps to MESSAGE_ID when reading, but when writing Gson always uses
     * "AutoLeadMessageId".
     */
    @Expose
    @SerializedName(value = "AutoLeadMessageId", alternate = {"GlobalCustomerServiceMessageId", "GlobalCustomerTextMessageId"})
    MESSAGE_ID,
    @Expose
    @SerializedName("AutoLeadId")
    LEAD_ID,
    @Expose
    @SerializedName("GlobalCustomerPhoneCallId")
    PHONE_CALL_ID,
    @Expose
    @SerializedName("IsVct")
    VCT_CALL,
    @Expose
    @SerializedName("EmailType")
    EMAIL_TYPE,
    @Expose
    @SerializedName("NewLeadStatus")
    NEW_LEAD_STATUS,
    @Expose
    @SerializedName("CallType")
    CALL_TYPE,
    @Expose
    @SerializedName("SmsType")
    SMS_TYPE;
}
