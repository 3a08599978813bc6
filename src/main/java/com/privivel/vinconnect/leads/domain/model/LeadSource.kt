/*
 * A Parcelable lead source with an optional ID and name; Parcelize generates the parceling code.
 */
package com.privivel.vinconnect.leads.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeadSource(
    val leadSourceId: Long? = null,
    val leadSourceName: String? = null
) : Parcelable
