/*
 * Holds paging state for list requests and responses. Gson can read it under camel-case or
 * capitalized keys, and it can be passed between components as a Parcelable. Page size and page
 * number go both ways, while page count and total items are only read from responses.
 */
package com.privivel.vinconnect.core.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PagingInfo implements Parcelable {

	@Expose
	@SerializedName(alternate = { "PageSize" }, value = "pageSize")
	private int pageSize;

	@Expose
	@SerializedName(alternate = { "PageNumber" }, value = "pageNumber")
	private int pageNumber;

	@Expose( serialize = false )
	@SerializedName(alternate = { "PageCount" }, value = "pageCount")
	private int pageCount;

	@Expose( serialize = false )
	@SerializedName(alternate = { "TotalItems" }, value = "totalItems")
	private int totalItems;

	/**
	 * These constants match the capitalized alternate JSON names.
	 */
	public static final String PAGE_COUNT = "PageCount";
	public static final String PAGE_NUMBER = "PageNumber";
	public static final String PAGE_SIZE = "PageSize";
	public static final String TOTAL_ITEMS = "TotalItems";

	public PagingInfo() {
		super();
	}

	/**
	 * Page count and total items stay 0 until they are set or parsed.
	 */
	public PagingInfo(int pageNumber, int pageSize) {
		this.pageNumber = pageNumber;
		this.pageSize = pageSize;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalItems() {
		return totalItems;
	}

	public void setTotalItems(int totalItems) {
		this.totalItems = totalItems;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the read order in the Parcel constructor: count, number,
		// size, then total.
		dest.writeInt(this.pageCount);
		dest.writeInt(this.pageNumber);
		dest.writeInt(this.pageSize);
		dest.writeInt(this.totalItems);
	}

	protected PagingInfo(Parcel in) {
		this.pageCount = in.readInt();
		this.pageNumber = in.readInt();
		this.pageSize = in.readInt();
		this.totalItems = in.readInt();
	}

	public static final Parcelable.Creator<PagingInfo> CREATOR = new Parcelable.Creator<PagingInfo>() {
		@Override
		public PagingInfo createFromParcel(Parcel source) {
			return new PagingInfo( source );
		}

		@Override
		public PagingInfo[] newArray(int size) {
			return new PagingInfo[size];
		}
	};
}
