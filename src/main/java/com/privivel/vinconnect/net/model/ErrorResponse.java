package com.privivel.vinconnect.net.model;

/**
 * Abstraction for some extreme differences in API response types.
 */
public interface ErrorResponse {

    /**
     * Message text describing the failure.
     */
    String getErrorMessage();
    boolean isSuccess();
    String getLogId();
    int getRequestCode();
}
