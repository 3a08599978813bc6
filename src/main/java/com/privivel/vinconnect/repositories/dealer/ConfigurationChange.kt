/*
 * Holds one configuration change record, with body, user id and timestamp, all nullable and
 * defaulting to null; Parcelize lets it travel in Android bundles.
 */
package com.privivel.vinconnect.repositories.dealer

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ConfigurationChange (
    @Expose val body: String? = null,
    @Expose val userId: Long? = null,
    @Expose val timeStamp: String? = null
): Parcelable
