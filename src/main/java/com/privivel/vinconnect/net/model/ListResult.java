package com.privivel.vinconnect.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.privivel.vinconnect.core.list.PagingInfo;

/**
 * Container for Lists returned from API.
 *
 * @param <T> the type for the List's items.
 */
public class ListResult<T> {
    /**
     * JSON key names, shared with other code that needs them.
     */
    public static final String SUCCESS = "success";
    public static final String RECORDS = "Records";
    public static final String ERROR_MESSAGE_V1 = "errorMessage";
    public static final String ERROR_MESSAGE_V2 = "resultDescription";

    /**
     * One field accepts any of these keys, so responses with different list wrappers deserialize
     * into the same items array.
     */
    @Expose
    @SerializedName(value = RECORDS, alternate = {"records", "data", "vehicles", "tasks", "leads", "userAppointments", "resultList", "response", "Data", "items"})
    private T[] items;

    @Expose
    @SerializedName(value = "PageCount", alternate = {"pageCount", "count"})
    private long pageCount;

    @Expose
    @SerializedName(value = "TotalItems", alternate = "totalItems")
    private long totalItems;

    @Expose
    @SerializedName(value = "PageSize", alternate = {"pageSize", "limit"})
    private int pageSize;

    @Expose
    @SerializedName(value = "PageNumber", alternate = {"pageNumber"})
    private long pageNumber;

    @Expose
    @SerializedName(SUCCESS)
    private boolean success;

    /**
     * API v1 uses errorMessage
     * API v2 uses resultDescription
     */
    @Expose
    @SerializedName(value = ERROR_MESSAGE_V1, alternate = ERROR_MESSAGE_V2)
    private String errorMessage;

    @Expose
    @SerializedName("pagingInfo")
    private PagingInfo pagingInfo;

    /**
     * @return the items
     */
    public T[] getItems() {
        return items;
    }

    /**
     * @param items the items to set
     */
    public void setItems(T[] items) {
        this.items = items;
    }

    /**
     * @param pageCount the pageCount to set
     */
    public void setPageCount(long pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * @param pageSize the pageSize to set
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * @param pageNumber the pageNumber to set
     */
    public void setPageNumber(long pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * @return the pageCount
     */
    public long getPageCount() {
        // When a nested pagingInfo object is present it overrides the top-level paging fields; the
        // same rule holds for the other paging getters.
        if (pagingInfo != null) {
            return pagingInfo.getPageCount();
        }

        // Defaults to 0 when neither pagingInfo nor a page count key appeared.
        return pageCount;
    }

    /**
     * @return the totalItems
     */
    public long getTotalItems() {
        if (pagingInfo != null) {
            return pagingInfo.getTotalItems();
        }

        return totalItems;
    }

    /**
     * @return the pageSize
     */
    public int getPageSize() {
        if (pagingInfo != null) {
            return pagingInfo.getPageSize();
        }

        return pageSize;
    }

    /**
     * @return the pageNumber
     */
    public long getPageNumber() {
        if (pagingInfo != null) {
            return pagingInfo.getPageNumber();
        }

        return pageNumber;
    }

    /**
     * @return the success
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * @return the errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }
}
