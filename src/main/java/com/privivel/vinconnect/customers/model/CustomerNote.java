/*
 * Holds one note on a contact: its dealer, contact, note id, note type id, a status code and the
 * text. Gson maps fields by their @SerializedName keys, and the Parcelable methods copy them all
 * across a Parcel.
 */
package com.privivel.vinconnect.customers.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomerNote implements Parcelable {
	@SerializedName("dealerId")          private long dealerId;
	@SerializedName("contactId")         private long contactId;
	@SerializedName("contactNoteId")     private long contactNoteId;
	@SerializedName("contactNoteTypeId") private long contactNoteTypeId;
	/**
	 * Numeric fields are primitives, so any key missing from the JSON leaves 0.
	 */
	@SerializedName("status")            private int status;
	@SerializedName("note")              private String note;
	
	public long getDealerId() {
		return dealerId;
	}
	
	public void setDealerId(long dealerId) {
		this.dealerId = dealerId;
	}
	
	public long getContactId() {
		return contactId;
	}
	
	public void setContactId(long contactId) {
		this.contactId = contactId;
	}
	
	public long getContactNoteId() {
		return contactNoteId;
	}
	
	public void setContactNoteId(long contactNoteId) {
		this.contactNoteId = contactNoteId;
	}
	
	public long getContactNoteTypeId() {
		return contactNoteTypeId;
	}
	
	public void setContactNoteTypeId(long contactNoteTypeId) {
		this.contactNoteTypeId = contactNoteTypeId;
	}
	
	public int getStatus() {
		return status;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	public String getNote() {
		return note;
	}
	
	public void setNote(String note) {
		this.note = note;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order, four longs then the int status then the note text, must match the reads in
		// the Parcel constructor; a null note is written and read back as null.
		dest.writeLong(this.dealerId);
		dest.writeLong(this.contactId);
		dest.writeLong(this.contactNoteId);
		dest.writeLong(this.contactNoteTypeId);
		dest.writeInt(this.status);
		dest.writeString(this.note);
	}
	
	public CustomerNote() {
	}
	
	protected CustomerNote(Parcel in) {
		this.dealerId = in.readLong();
		this.contactId = in.readLong();
		this.contactNoteId = in.readLong();
		this.contactNoteTypeId = in.readLong();
		this.status = in.readInt();
		this.note = in.readString();
	}
	
	public static final Parcelable.Creator<CustomerNote> CREATOR = new Parcelable.Creator<CustomerNote>() {
		@Override
		public CustomerNote createFromParcel(Parcel source) {
			return new CustomerNote(source);
		}
		
		@Override
		public CustomerNote[] newArray(int size) {
			return new CustomerNote[size];
		}
	};
}
