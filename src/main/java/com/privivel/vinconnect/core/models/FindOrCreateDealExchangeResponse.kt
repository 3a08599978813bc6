/*
 * Holds the deal id and version id, both strings, for a deal exchange deal.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can be passed between Android components.
 */
@Parcelize
data class FindOrCreateDealExchangeResponse (
    @Expose
    var dealExchangeDealId: String,

    @Expose
    var dealExchangeVersionId: String
): Parcelable
