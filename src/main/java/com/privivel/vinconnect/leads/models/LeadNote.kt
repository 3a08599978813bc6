/*
 * Pairs a note's text with the id of its lead; Gson uses the annotated names, and Parcelize makes
 * it parcelable.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeadNote(
    @SerializedName("leadId") @Expose var leadId: Long? = null,
    @SerializedName("note") @Expose var note: String? = null
) : Parcelable
