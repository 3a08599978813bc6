package com.pellavan.ffcapturesdk.network;

import com.pellavan.ffcapturesdk.model.FFVideoItem;
import com.pellavan.ffcapturesdk.model.FFVideoPageResponse;

import java.util.ArrayList;

/**
 * Listener for the videos-list task; failures arrive only through onFailedResult.
 */
public interface VideosListAsyncResponse {

    /**
     * This returns the processing results from VideosListAsyncTask to the calling object.
     */
    void onSuccessResult(FFVideoPageResponse videoPageResponse);

    /**
     * Overload taking a raw list; the task in this package calls only the page-response variant.
     */
    void onSuccessResult(ArrayList<FFVideoItem> sdkRegResponse);

    void onFailedResult(String errorMsg);

}
