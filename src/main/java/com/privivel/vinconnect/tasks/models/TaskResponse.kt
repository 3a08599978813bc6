package com.privivel.vinconnect.tasks.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The TaskResponse is a Parcelable object that represents the returned data
 * received from the task service.
 */
@Parcelize
class TaskResponse(@Expose var operationId: Long = 0,
                   @Expose @SerializedName("resultDescription") var description: String? = null,
                   @Expose @SerializedName("success") var isSuccess: Boolean = false) : Parcelable
