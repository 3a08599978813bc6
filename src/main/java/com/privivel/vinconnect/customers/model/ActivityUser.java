/*
 * Holds a user's full name and numeric id, filled by Gson from the fullName and userId JSON keys
 * and passed between Android components as a Parcelable.
 */
package com.privivel.vinconnect.customers.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Container for an activity user as serialized to and from JSON.
 */
public class ActivityUser implements Parcelable {
	@Expose @SerializedName("fullName") private String fullName;
	/**
	 * A primitive, so a JSON object without userId leaves it at 0 rather than null.
	 */
	@Expose @SerializedName("userId") private long userId;

	public String getFullName() {
		return this.fullName;
	}

	public long getUserId() {
		return this.userId;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor reads the fields back in this exact order, name then id, so
		// changing one side alone corrupts the restored object.
		dest.writeString(this.fullName);
		dest.writeLong(this.userId);
	}

	public ActivityUser() {
	}

	protected ActivityUser(Parcel in) {
		this.fullName = in.readString();
		this.userId = in.readLong();
	}

	public static final Parcelable.Creator<ActivityUser> CREATOR = new Parcelable.Creator<ActivityUser>() {
		@Override
		public ActivityUser createFromParcel(Parcel source) {
			return new ActivityUser(source);
		}

		@Override
		public ActivityUser[] newArray(int size) {
			return new ActivityUser[size];
		}
	};
}
