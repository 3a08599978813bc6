package com.privivel.vinconnect.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.privivel.vinconnect.net.model.RequestErrorMessage;

/**
 * Base model for a single web request response
 */
public class DataResult<T> {
    
    /**
     * The item result
     */
    @Expose
    @SerializedName(value = "Data", alternate = "data")
    private T item;
    /**
     * Whether the result was successful
     */
    @Expose
    @SerializedName(value = "Success", alternate = "success")
    private boolean success;
    /**
     * A list of success or error messages
     */
    @Expose
    @SerializedName(value = "Messages", alternate = "messages")
    private String[] messages;
    /**
     * A list of failure error details
     */
    @Expose
    @SerializedName(value = "Errors", alternate = "errors")
    private RequestErrorMessage[] errors;
    
    /**
     * Retrieves the item result
     */
    public T getItem() {
        // Null when the response body had no "Data" or "data" key; Gson leaves the field unset
        // rather than failing.
        return item;
    }

    /**
     * Retrieves whether the result was successful
     */
    public boolean isSuccess() {
        // False both on a reported failure and when the response had no "Success" key, since a
        // missing boolean stays at its default.
        return success;
    }
    
    /**
     * Retrieves a list of success or error messages
     */
    public String[] getMessages() {
        // May be null when the response carried no messages.
        return messages;
    }

    /**
     * Retrieves the list of failure error details
     */
    public RequestErrorMessage[] getErrors() {
        // May be null, so callers should check before iterating even when isSuccess() is false.
        return errors;
    }
}
