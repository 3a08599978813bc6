/*
 * Wraps one numeric lead id for Gson and parcels.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key stays leadId even if the property is renamed.
 */
@Parcelize
data class Lead(

    @Expose
    @SerializedName("leadId")
    var leadId: Long
): Parcelable
