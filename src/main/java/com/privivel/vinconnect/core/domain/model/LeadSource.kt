/*
 * Models a lead source whose Gson annotations mark sourceId and sourceName as read-only and
 * dealerId as write-only, with equality and hashing resting on sourceId alone.
 */
package com.privivel.vinconnect.core.domain.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

// Only dealerIdIn is written to a Parcel; the other properties fall back to their defaults.
@Parcelize
data class LeadSource(
    val dealerIdIn: Long = 0,
    @IgnoredOnParcel @Expose(serialize = false) @SerializedName("leadSourceId") var sourceId: Long? = null,
    @IgnoredOnParcel @Expose(serialize = false) @SerializedName("leadSourceName") var sourceName: String? = null,
    @IgnoredOnParcel @Expose(deserialize = false) @SerializedName("dealerId") var dealerId: Long? = 0
) : Parcelable {

    /**
     * Throws a NullPointerException when sourceName is null, as in a LeadSource built with only
     * defaults.
     */
    override fun toString() = sourceName!!
    override fun equals(other: Any?): Boolean {
        if (other is LeadSource) {
            // Instances with the same sourceId are equal even when names or dealer ids differ, and
            // two with a null sourceId are equal too.
            return this.sourceId == other.sourceId
        }
        // Falls back to reference identity, so any non-LeadSource argument, including null, gives
        // false.
        return super.equals(other)
    }

    /**
     * Uses only sourceId, matching equals.
     */
    override fun hashCode(): Int {
        return sourceId?.hashCode() ?: 0
    }
}
