/*
 * Wraps a single non-null user id, exposed to Gson and parcelable.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class DealXGSessionDetails(
    @Expose var userId: Long
): Parcelable
