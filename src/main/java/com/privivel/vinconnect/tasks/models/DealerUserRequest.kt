package com.privivel.vinconnect.tasks.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The DealerUserRequest model is a Parcelable Kotlin data object used to query
 * a list of users for a specific dealer. It contains a single parameter which is the
 * dealer id.
 */
@Parcelize
data class DealerUserRequest(@Expose @SerializedName("dealerId") val dealerId: Long): Parcelable
