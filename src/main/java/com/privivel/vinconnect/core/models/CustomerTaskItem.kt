/*
 * Carries a customer's numeric id and first and last names, read and written by Gson under
 * identical JSON keys and parcelable.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerTaskItem(
    @SerializedName("customerId")
    @Expose
    var customerId: Long,
    @SerializedName("firstName")
    @Expose
    var firstName: String,
    @SerializedName("lastName")
    @Expose
    var lastName: String,
): Parcelable
