/*
 * Lists the lead statuses with their JSON names and display labels, and maps stored text back to a
 * constant.
 */
package com.privivel.vinconnect.leads.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.util.StringUtils;

public enum LeadStatus {
    @SerializedName("Active")
    ACTIVE(R.string.active),
    @SerializedName("Sold")
    SOLD(R.string.sold),
    @SerializedName("Lost")
    LOST(R.string.lost),
    @SerializedName("Bad")
    BAD(R.string.bad),
    @SerializedName("Complete")
    COMPLETE(R.string.complete);

    String str;

    /**
     * The label is whatever StringUtils.s returns for the resource id, fixed once when the enum is
     * initialised.
     */
    LeadStatus(int strRes) {
        this.str = StringUtils.s(strRes);
    }

    @Override
    public String toString() {
        return str;
    }

    /**
     * Scans the constants linearly, comparing labels rather than names or JSON values; null, empty
     * or unknown text returns null.
     */
    public static LeadStatus findStatus(String str) {
        if (!TextUtils.isEmpty(str)) {
            for (LeadStatus value : values()) {
                if (value.toString().equals(str)) return value;
            }
        }
        return null;
    }
}
