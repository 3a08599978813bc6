/*
 * Bundles the selected source, type and sales reps for a lead request as public, Gson-exposed
 * object fields. Subclasses supply id-based accessors and the Parcelable methods, since this class
 * declares the interface but implements none of it.
 */
package com.privivel.vinconnect.leads.models;

import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.privivel.vinconnect.core.domain.model.LeadSource;
import com.privivel.vinconnect.core.models.CrmUser;

public abstract class LeadRequest implements Parcelable {
    @Expose
    public LeadSource leadSource;
    @Expose
    public LeadType leadType;
    @Expose
    public CrmUser leadSalesRep;
    @Expose
    public CrmUser leadSplitSalesRep;

    public LeadSource getLeadSource() {
        return leadSource;
    }

    public void setLeadSource(LeadSource leadSource) {
        this.leadSource = leadSource;
    }

    public LeadType getLeadType() {
        return leadType;
    }

    public void setLeadType(LeadType leadType) {
        this.leadType = leadType;
    }

    public CrmUser getLeadSalesRep() {
        return leadSalesRep;
    }

    public void setLeadSalesRep(CrmUser leadSalesRep) {
        this.leadSalesRep = leadSalesRep;
    }

    public CrmUser getLeadSplitSalesRep() {
        return leadSplitSalesRep;
    }

    public void setLeadSplitSalesRep(CrmUser leadSplitSalesRep) {
        this.leadSplitSalesRep = leadSplitSalesRep;
    }

    /**
     * Subclasses decide how each id relates to the matching object field above; nothing here keeps
     * the two in step.
     */
    public abstract void setLeadSourceId(Long leadSourceId);
    public abstract Long getLeadSourceId();

    public abstract void setLeadTypeId(Integer leadTypeId);
    public abstract Integer getLeadTypeId();

    public abstract void setSalesRepId(Long salesRepId);
    public abstract Long getSalesRepId();

    public abstract void setSplitSalesRepId(Long splitSalesRepId);
    public abstract Long getSplitSalesRepId();

    public abstract void setSaleNotes(String saleNotes);
    public abstract String getSaleNotes();

    public abstract void setOnShowRoom(boolean onShowRoom);
    public abstract boolean getOnShowRoom();
}
