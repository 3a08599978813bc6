package com.pellavan.ffcapturesdk.network;

import com.pellavan.ffcapturesdk.model.FFVideoItem;

/**
 * Callback pair for an upload task; one of the two methods is expected per request.
 */
public interface InsertVideoAsyncResponse {

    /**
     * This returns the processing results from InsertVideoAsyncTask to the calling object.
     */
    void processFinish(FFVideoItem videoItem);

    /**
     * Receives a human-readable message for display or logging.
     */
    void processFailed(String errorMessage);
}
