/*
 * Maps the server's message type strings, several of which contain spaces, to constants. Only
 * @SerializedName ties a JSON value to a constant, so renaming a constant leaves parsing
 * unchanged.
 */
package com.privivel.vinconnect.leads.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum MessageType {
    @Expose
    @SerializedName("Note")
    NOTE,
    @Expose
    @SerializedName("Email")
    EMAIL,
    @Expose
    @SerializedName("Lead Status Change")
    LEAD_STATUS_CHANGE,
    @Expose
    @SerializedName("Lead Log")
    LEAD_LOG,
    @Expose
    @SerializedName("Lead Received")
    LEAD_RECEIVED,
    @Expose
    @SerializedName("Showroom Visit")
    SHOWROOM_VISIT,
    @Expose
    @SerializedName("Sold")
    SOLD,
    @Expose
    @SerializedName("Call")
    CALL,
    @Expose
    @SerializedName("SMS")
    SMS,
    @Expose
    @SerializedName("Survey Taken")
    SURVEY_TAKEN,
    @Expose
    @SerializedName("Website Visit")
    WEBSITE_VISIT
}
