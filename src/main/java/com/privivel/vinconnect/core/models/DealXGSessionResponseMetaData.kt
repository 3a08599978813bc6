package com.privivel.vinconnect.core.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * Metadata containing server info around a DealXG API call
 * @param apiVersion The version of the api that returned the response
 */
@Parcelize
data class DealXGSessionResponseMetaData (
    @Expose
    var apiVersion: String
): Parcelable
