/*
 * Carries the lead details attached to a customer: customer, lead source and type, primary and
 * split sales reps, sale notes and a showroom flag. It overrides the accessors declared by
 * LeadRequest so the values live in fields here, which Gson maps to the JSON keys given, and it
 * can be parcelled for passing between components.
 */
package com.privivel.vinconnect.customers.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.privivel.vinconnect.leads.models.LeadRequest;

public class CustomerLead extends LeadRequest implements Parcelable {
	/**
	 * Ids are boxed, so each may be null when not chosen; only onShowRoom is primitive and
	 * defaults to false.
	 */
	@Expose @SerializedName("customerId") private Long customerId;
	@Expose @SerializedName("leadSourceId") private Long leadSourceId;
	@Expose @SerializedName("leadTypeId") private Integer leadTypeId;
	/**
	 * The JSON keys currentSalesRepUserId and splitSalesRepUserId fill salesRepId and
	 * splitSalesRepId.
	 */
	@Expose @SerializedName("currentSalesRepUserId") private Long salesRepId;
	@Expose @SerializedName("splitSalesRepUserId") private Long splitSalesRepId;
	@Expose @SerializedName("saleNotes") private String saleNotes;
	@Expose @SerializedName("onShowRoom") private boolean onShowRoom;

	public Long getCustomerId() {
		return customerId;
	}
	
	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}
	
	@Override
	public Long getLeadSourceId() {
		return leadSourceId;
	}

	@Override
	public void setLeadSourceId(Long leadSourceId) {
		this.leadSourceId = leadSourceId;
	}

	@Override
	public Integer getLeadTypeId() {
		return leadTypeId;
	}

	@Override
	public void setLeadTypeId(Integer leadTypeId) {
		this.leadTypeId = leadTypeId;
	}

	@Override
	public Long getSalesRepId() {
		return salesRepId;
	}

	@Override
	public void setSalesRepId(Long salesRepId) {
		this.salesRepId = salesRepId;
	}

	@Override
	public Long getSplitSalesRepId() {
		return splitSalesRepId;
	}

	@Override
	public void setSplitSalesRepId(Long splitSalesRepId) {
		this.splitSalesRepId = splitSalesRepId;
	}

	@Override
	public String getSaleNotes() {
		return saleNotes;
	}

	@Override
	public void setSaleNotes(String saleNotes) {
		this.saleNotes = saleNotes;
	}

	@Override
	public boolean getOnShowRoom() {
		return onShowRoom;
	}
	
	@Override
	public void setOnShowRoom(boolean onShowRoom) {
		this.onShowRoom = onShowRoom;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the seven fields declared in this class are written, in declaration order;
		// writeValue records a type tag with each boxed id so null values come back as null.
		dest.writeValue(this.customerId);
		dest.writeValue(this.leadSourceId);
		dest.writeValue(this.leadTypeId);
		dest.writeValue(this.salesRepId);
		dest.writeValue(this.splitSalesRepId);
		dest.writeString(this.saleNotes);
		dest.writeByte(this.onShowRoom ? (byte) 1 : (byte) 0);
	}
	
	public CustomerLead() {
	}
	
	protected CustomerLead(Parcel in) {
		// Reads back in the same order as writeToParcel; the casts hold because each slot was
		// written from a value of that boxed type or from null.
		this.customerId = (Long) in.readValue(Long.class.getClassLoader());
		this.leadSourceId = (Long) in.readValue(Long.class.getClassLoader());
		this.leadTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
		this.salesRepId = (Long) in.readValue(Long.class.getClassLoader());
		this.splitSalesRepId = (Long) in.readValue(Long.class.getClassLoader());
		this.saleNotes = in.readString();
		this.onShowRoom = in.readByte() != 0;
	}
	
	public static final Parcelable.Creator<CustomerLead> CREATOR = new Parcelable.Creator<CustomerLead>() {
		@Override
		public CustomerLead createFromParcel(Parcel source) {
			return new CustomerLead(source);
		}
		
		@Override
		public CustomerLead[] newArray(int size) {
			return new CustomerLead[size];
		}
	};
}
