package com.privivel.vinconnect.core.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * A response from a DealXG API when attempting to create a Session for Pricing on an asset
 * @param sessionId The DealXG Session Id.
 * @param application The DealXG application that was passed with the request.
 * @param createdOn A DateTime string representing when the session was created.
 * @param expiresOn A DateTime string representing when the session will expire.
 * @param details The Details found or created matching the request
 * @param metaData Server info about the API call
 */
@Parcelize
data class DealXGSessionResponse (
    @Expose
    var sessionId: String,

    @Expose
    var application: String,

    @Expose
    var createdOn: String,

    @Expose
    var expiresOn: String,

    @Expose
    var details: DealXGSessionDetails,

    @Expose
    var metaData: DealXGSessionResponseMetaData
): Parcelable
