package com.privivel.vinconnect.core.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * A request to create a DealXG Session for Pricing
 * @param application The DealXG application to launch. (hardcoded CMD value)
 * @param details The details needed to create a DealXG Session for pricing
 */
@Parcelize
data class DealXGSessionRequest (
    @Expose
    var application: String = "CMD", // hardcoded

    @Expose
    var details: DealXGSessionDetails
): Parcelable
