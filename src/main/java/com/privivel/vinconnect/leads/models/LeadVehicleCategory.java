/*
 * Groups a lead's vehicles into primary, other interest and trade-in, each with a display label
 * and a rank.
 */
package com.privivel.vinconnect.leads.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.util.StringUtils;

public enum LeadVehicleCategory {
    @Expose
    @SerializedName("Primary")
    PRIMARY(R.string.vehicle_of_interest, 1),
    @Expose
    @SerializedName("Interest")
    INTEREST(R.string.other_vehicles, 2),
    @Expose
    @SerializedName("Trade")
    TRADE(R.string.trade_ins, 3);

    String str;
    /**
     * Ranks are 1 for PRIMARY, 2 for INTEREST and 3 for TRADE, giving callers an ordering that
     * does not depend on the label text.
     */
    int rank;

    LeadVehicleCategory(int strRes, int rank) {
        str = StringUtils.s(strRes);
        this.rank = rank;
    }

    @Override
    public String toString() {
        return str;
    }

    public int getRank() {
        return rank;
    }
}
