/*
 * Lists the message categories, each mapped to a JSON value and to a display label that is
 * resolved once, when the enum is initialised.
 */
package com.privivel.vinconnect.leads.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.util.StringUtils;

public enum MessageCategory {
    @Expose
    @SerializedName("Note")
    NOTE(R.string.note_details),
    @Expose
    @SerializedName("Visit")
    VISIT(R.string.visit),
    @Expose
    @SerializedName("DeskLog")
    DESK_LOG(R.string.desk_log),
    @Expose
    @SerializedName("Email")
    EMAIL(R.string.email),
    @Expose
    @SerializedName("SMS")
    SMS(R.string.sms),
    @Expose
    @SerializedName("WebsiteChat")
    WEBSITE_CHAT(R.string.website_chat);

    String str;

    MessageCategory(int strRes) {
        str = StringUtils.s(strRes);
    }

    @Override
    public String toString() {
        // Returns the resolved label, not the JSON value, so the text is not suitable for sending
        // back to the server.
        return str;
    }
}
