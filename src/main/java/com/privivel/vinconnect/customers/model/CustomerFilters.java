/*
 * Holds the search text, field mask, dealer id and paging values for a customer search, serialized
 * by Gson under the request keys shown and passed between components as a Parcelable. An empty
 * search marks the request as a recent-customers listing instead of a text match.
 */
package com.privivel.vinconnect.customers.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.privivel.vinconnect.core.interfaces.Pageable;
import com.privivel.vinconnect.core.interfaces.Searchable;

/**
 * Container for filtering criteria of customer search
 */
public class CustomerFilters implements Parcelable, Searchable, Pageable {
	@Expose @SerializedName("SearchText") private String search;     // Text to search for
	/**
	 * Boxed so the mask and dealer id can stay null when unset; Gson leaves null fields out of its
	 * output unless configured to serialize nulls.
	 */
	@Expose @SerializedName("FieldMask")  private Integer fieldMask; // Field mask for the search
	@Expose @SerializedName("DealerId")   private Long dealerId;     // Dealer Id to search for
	/**
	 * Page fields default to 0 until the Pageable setters are called.
	 */
	@Expose @SerializedName("PageNumber") private int pageNumber;    // Page number to get
	@Expose @SerializedName("PageSize")   private int pageSize;      // Number of items in a page

	public CustomerFilters(String search) {
		setSearchString(search);
	}
	
	@Override
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	@Override
	public int getPageNumber() {
		return pageNumber;
	}

	@Override
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public int getPageSize() {
		return pageSize;
	}
	
	public Integer getFieldMask() {
		return fieldMask;
	}

	public void setFieldMask(Integer fieldMask) {
		this.fieldMask = fieldMask;
	}

	public Long getDealerId() {
		return dealerId;
	}

	public void setDealerId(Long dealerId) {
		this.dealerId = dealerId;
	}

	@Override
	public String getSearchString() {
		return search;
	}

	@Override
	public void setSearchString(String search) {
		this.search = search;
	}
	
	/**
	 * True when the search text is null or has length zero, per TextUtils.isEmpty: new
	 * CustomerFilters(null) and new CustomerFilters("") give true, while " " and "smith" give
	 * false because whitespace is not trimmed.
	 */
	public boolean showRecentCustomers() {
		return TextUtils.isEmpty(getSearchString());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.search);
		// writeValue tags each boxed value with its type, so a null mask or dealer id survives the
		// round trip; the readValue calls in the Parcel constructor must run in the same order.
		dest.writeValue(this.fieldMask);
		dest.writeValue(this.dealerId);
		dest.writeInt(this.pageNumber);
		dest.writeInt(this.pageSize);
	}

	public CustomerFilters() {
	}

	protected CustomerFilters(Parcel in) {
		this.search = in.readString();
		this.fieldMask = (Integer) in.readValue(Integer.class.getClassLoader());
		this.dealerId = (Long) in.readValue(Long.class.getClassLoader());
		this.pageNumber = in.readInt();
		this.pageSize = in.readInt();
	}

	public static final Parcelable.Creator<CustomerFilters> CREATOR = new Parcelable.Creator<CustomerFilters>() {
		@Override
		public CustomerFilters createFromParcel(Parcel source) {
			return new CustomerFilters(source);
		}

		@Override
		public CustomerFilters[] newArray(int size) {
			return new CustomerFilters[size];
		}
	};
}
