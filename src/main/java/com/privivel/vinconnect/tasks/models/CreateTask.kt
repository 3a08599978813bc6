package com.privivel.vinconnect.tasks.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * The CreateTask model is a custom-built object that is utilized to create a new task
 * on the i-Activity server through a POST request.
 *
 * It is a Parcelable Kotlin data object, meaning you can pass it between activities by
 * adding it in an intent or a Bundle.
 */
@Parcelize
data class CreateTask(@Expose var assignedUserId: Long,
                      @Expose var leadId: Long,
                      @Expose var customerId: Long,
                      @Expose var dealerId: Long,
                      @Expose var important: Boolean,
                      @Expose var taskDateUtc: Date,
                      @Expose var taskType: String,
                      @Expose var description: String): Parcelable
