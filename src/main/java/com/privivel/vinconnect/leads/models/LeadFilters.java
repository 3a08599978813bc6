/*
 * Collects the criteria for a lead list query and carries the paging and search state used around
 * it. The status, customer, dealer and paging fields are sent as JSON; search and count have no
 * @Expose, so they stay local when Gson filters by that annotation. Paging state is created lazily
 * on the first size or number call.
 */
package com.privivel.vinconnect.leads.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.privivel.vinconnect.core.interfaces.Countable;
import com.privivel.vinconnect.core.interfaces.Searchable;
import com.privivel.vinconnect.core.list.PagingInfo;

public class LeadFilters implements Searchable, Parcelable, Countable {
    @Expose
    @SerializedName("leadStatusType")
    private String leadStatusType;

    @Expose
    @SerializedName("globalCustomerId")
    private Long customerId;

    /**
     * Sent but never read back from JSON; it stays null until setPageSize or setPageNumber creates
     * it.
     */
    @Expose(deserialize = false)
    @SerializedName("pagingInfo")
    private PagingInfo pageInfo;

    @Expose
    @SerializedName("dealerId")
    private Long dealerId;

    private String search;
    private int count;

    /**
     * A fresh filter defaults to active leads, whereas the customer constructor below leaves the
     * status null.
     */
    public LeadFilters() {
        setLeadStatusType(LeadStatus.ACTIVE);
    }

    public LeadFilters(Long customerId) {
        this.customerId = customerId;
    }

    public LeadFilters(LeadStatus status) {
        setLeadStatusType(status);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void clearCount() {
        // Resets the search text as well as the count, so a caller that wants to keep the search
        // must set it again afterwards.
        this.search = null;
        this.count = 0;
    }

    @Override
    public String getSearchString() {
        return search;
    }

    @Override
    public void setSearchString(String search) {
        this.search = search;
    }

    public LeadStatus getLeadStatusType() {
        // Maps the stored text back to an enum through findStatus. If no constant matches, or
        // nothing was stored, the result is null.
        return LeadStatus.findStatus(leadStatusType);
    }

    public void setLeadStatusType(LeadStatus leadStatusType) {
        // Stores the enum's toString() text rather than its name; a null argument throws here.
        this.leadStatusType = leadStatusType.toString();
    }

    public void setPageSize(int pageSize) {
        if (pageInfo == null) pageInfo = new PagingInfo();
        pageInfo.setPageSize(pageSize);
    }

    public void setPageNumber(int pageNumber) {
        if (pageInfo == null) pageInfo = new PagingInfo();
        pageInfo.setPageNumber(pageNumber);
    }

    public void setPageInfo(int pageSize, int pageNumber) {
        setPageSize(pageSize);
        setPageNumber(pageNumber);
    }

    public PagingInfo getPageInfo() {
        return pageInfo;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Long getDealerId() {
        return dealerId;
    }

    public void setDealerId(Long dealerId) {
        this.dealerId = dealerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is search, status, customer, paging, dealer, count; the Parcel constructor must
     * read in this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.search);
        dest.writeString(this.leadStatusType);
        dest.writeValue(this.customerId);
        dest.writeParcelable(this.pageInfo, flags);
        dest.writeValue(this.dealerId);
        dest.writeInt(this.count);
    }

    protected LeadFilters(Parcel in) {
        this.search = in.readString();
        this.leadStatusType = in.readString();
        this.customerId = (Long) in.readValue(Long.class.getClassLoader());
        this.pageInfo = in.readParcelable(PagingInfo.class.getClassLoader());
        this.dealerId = (Long) in.readValue(Long.class.getClassLoader());
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<LeadFilters> CREATOR = new Parcelable.Creator<LeadFilters>() {
        @Override
        public LeadFilters createFromParcel(Parcel source) {
            return new LeadFilters(source);
        }

        @Override
        public LeadFilters[] newArray(int size) {
            return new LeadFilters[size];
        }
    };
}
