/*
 * Carries one contact's record as exchanged in JSON: ids, type, name, addresses, emails, phones, a
 * note, do-not-contact flags and contact preferences. Gson fills the fields through their
 * @SerializedName keys, and the Parcelable methods let the whole record, nested models included,
 * travel between components. writeToParcel and the Parcel constructor must walk the fields in the
 * same sequence, since a Parcel carries no field names.
 */
package com.privivel.vinconnect.customers.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.privivel.vinconnect.core.models.Address;
import com.privivel.vinconnect.core.models.Email;
import com.privivel.vinconnect.core.models.Name;
import com.privivel.vinconnect.customers.model.phone.CustomerPhone;

public class CustomerContactInfo implements Parcelable {
	/**
	 * Both ids are primitives, so a missing JSON key gives 0.
	 */
	@Expose @SerializedName("contactId") private long contactId;
	@Expose @SerializedName("dealerId")                private long dealerId;
	@Expose @SerializedName("contactType")             private String contactType;
	@Expose @SerializedName("name")                    private Name name;
	@Expose @SerializedName("addresses")               private Address[] addresses;
	/**
	 * Several Java names differ from their JSON keys: emails fills customerEmails, note fills
	 * customerNotes and phones fills customerPhones; renaming these fields leaves the JSON mapping
	 * intact because the key comes from the annotation.
	 */
	@Expose @SerializedName("emails")	               private Email[] customerEmails;
	@Expose @SerializedName("note")                    private String customerNotes;
	@Expose @SerializedName("phones")                  private CustomerPhone[] customerPhones;
	/**
	 * The three do-not flags default to false when the JSON omits them.
	 */
	@Expose @SerializedName("doNotEmail")			   private boolean doNotEmail;
	@Expose @SerializedName("doNotCall")			   private boolean doNotCall;
	@Expose @SerializedName("doNotMail")			   private boolean doNotMail;
	@Expose @SerializedName("preferredContactMethod")  private String preferredContactMethod;
	@Expose @SerializedName("preferredContactTime")    private String preferredContactTime;
	
	public long getContactId() {
		return contactId;
	}
	
	public void setContactId(long contactId) {
		this.contactId = contactId;
	}
	
	public long getDealerId() {
		return dealerId;
	}
	
	public void setDealerId(long dealerId) {
		this.dealerId = dealerId;
	}
	
	public String getContactType() {
		return contactType;
	}
	
	public void setContactType(String contactType) {
		this.contactType = contactType;
	}

	public Name getName() {
		return name;
	}

	public void setName(Name name) {
		this.name = name;
	}

	/**
	 * Array getters and setters hand over the array object itself, so edits made by a caller
	 * change this record's contents.
	 */
	public Address[] getAddresses() {
		return addresses;
	}

	public void setAddresses(Address[] addresses) {
		this.addresses = addresses;
	}

	public Email[] getCustomerEmails() {
		return customerEmails;
	}

	public void setCustomerEmails(Email[] customerEmails) {
		this.customerEmails = customerEmails;
	}

	public CustomerPhone[] getCustomerPhones() {
		return customerPhones;
	}

	public void setCustomerPhones(CustomerPhone[] customerPhones) {
		this.customerPhones = customerPhones;
	}

	public boolean isDoNotEmail() {
		return doNotEmail;
	}

	public void setDoNotEmail(boolean doNotEmail) {
		this.doNotEmail = doNotEmail;
	}

	public boolean isDoNotCall() {
		return doNotCall;
	}

	public void setDoNotCall(boolean doNotCall) {
		this.doNotCall = doNotCall;
	}

	public boolean isDoNotMail() {
		return doNotMail;
	}

	public void setDoNotMail(boolean doNotMail) {
		this.doNotMail = doNotMail;
	}

	public String getPreferredContactMethod() {
		return preferredContactMethod;
	}

	public void setPreferredContactMethod(String preferredContactMethod) {
		this.preferredContactMethod = preferredContactMethod;
	}

	public String getPreferredContactTime() {
		return preferredContactTime;
	}

	public void setPreferredContactTime(String preferredContactTime) {
		this.preferredContactTime = preferredContactTime;
	}
	
	public void setCustomerNotes(String customerNotes) {
		this.customerNotes = customerNotes;
	}
	
	public String getCustomerNotes() {
		return customerNotes;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order here is the wire format: contactId, dealerId, contactType, name, addresses,
		// emails, note, phones, the three flags, method, time; the Parcel constructor reads the
		// same sequence.
		dest.writeLong(this.contactId);
		dest.writeLong(this.dealerId);
		dest.writeString(this.contactType);
		// Nested models are written through their own Parcelable code; a null name or null array
		// is recorded as null and restored as null on the other side.
		dest.writeParcelable(this.name, flags);
		dest.writeTypedArray(this.addresses, flags);
		dest.writeTypedArray(this.customerEmails, flags);
		dest.writeString(this.customerNotes);
		dest.writeTypedArray(this.customerPhones, flags);
		// Booleans go out as one byte each, 1 for true and 0 for false, and are read back with !=
		// 0.
		dest.writeByte(this.doNotEmail ? (byte) 1 : (byte) 0);
		dest.writeByte(this.doNotCall ? (byte) 1 : (byte) 0);
		dest.writeByte(this.doNotMail ? (byte) 1 : (byte) 0);
		dest.writeString(this.preferredContactMethod);
		dest.writeString(this.preferredContactTime);
	}
	
	public CustomerContactInfo() {
	}
	
	protected CustomerContactInfo(Parcel in) {
		this.contactId = in.readLong();
		this.dealerId = in.readLong();
		this.contactType = in.readString();
		// The class loader of Name is passed so the Parcel can find the concrete class named in
		// the stream when rebuilding it.
		this.name = in.readParcelable(Name.class.getClassLoader());
		// Arrays are rebuilt through each element type's CREATOR, matching the writeTypedArray
		// calls in writeToParcel.
		this.addresses = in.createTypedArray(Address.CREATOR);
		this.customerEmails = in.createTypedArray(Email.CREATOR);
		this.customerNotes = in.readString();
		this.customerPhones = in.createTypedArray(CustomerPhone.CREATOR);
		this.doNotEmail = in.readByte() != 0;
		this.doNotCall = in.readByte() != 0;
		this.doNotMail = in.readByte() != 0;
		this.preferredContactMethod = in.readString();
		this.preferredContactTime = in.readString();
	}
	
	public static final Parcelable.Creator<CustomerContactInfo> CREATOR = new Parcelable.Creator<CustomerContactInfo>() {
		@Override
		public CustomerContactInfo createFromParcel(Parcel source) {
			return new CustomerContactInfo(source);
		}
		
		@Override
		public CustomerContactInfo[] newArray(int size) {
			return new CustomerContactInfo[size];
		}
	};
}
