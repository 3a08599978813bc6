/*
 * Keeps per-dealer configuration keyed by dealer id, together with an expiry time and a stale flag
 * that together decide whether the whole cache counts as expired. setStale forces expiry without
 * touching expireTime. The cache is parcelled as a count, then id and configuration pairs, then
 * expiry and flag, and CREATOR reads them back in that same order.
 */
package com.privivel.vinconnect.repositories.dealer

import com.privivel.vinconnect.core.extensions.creatorOf

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.privivel.vinconnect.util.TimeHelper
import kotlinx.serialization.Serializable

@Serializable
data class DealerConfigurationCache(
    @Expose
    private val dealers: Map<Long, DealerConfiguration>,

    @Expose
    private val expireTime: Long,

    @Expose
    private var stale: Boolean = false
) : Parcelable {

    fun setStale() {
        stale = true
    }

    fun getDealerConfigForId(dealerId: Long) = dealers[dealerId]

    /**
     * Expired once the current UTC time is strictly past expireTime, or after setStale; with
     * expireTime 1000 and a current time of 1000 it is still valid.
     */
    val isExpired: Boolean
        get() {
            return TimeHelper().getCurrentTimeUtc() > expireTime || stale
        }

    fun getTopicsForRegistration(): Array<String> {
        val list = mutableListOf<String>()
        // Adds each non-null topic in map iteration order, keeping duplicates; an empty map gives
        // an empty array.
        dealers.map {
            dealers[it.key]?.topic?.let{ topic -> list += topic }
        }
        return list.toTypedArray()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many id and configuration pairs follow.
        dest.writeInt(dealers.size)
        for (entry in dealers) {
            dest.writeLong(entry.key)
            entry.value.writeToParcel(dest, flags)
        }
        dest.writeLong(expireTime)
        // The flag is written as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (stale) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DealerConfigurationCache> {
            // Reads the fields in the same order as writeToParcel writes them.
            override fun createFromParcel(incoming: Parcel): DealerConfigurationCache {
                val dealermapSize = incoming.readInt()
                // LinkedHashMap keeps the entries in the order they were parcelled.
                val dealers = LinkedHashMap<Long, DealerConfiguration>(dealermapSize)
                for (i in 0 until dealermapSize) {
                    dealers[incoming.readLong()] = creatorOf<DealerConfiguration>().createFromParcel(incoming)
                }
                val expireTime = incoming.readLong()
                val stale = incoming.readInt() != 0
                return DealerConfigurationCache(dealers, expireTime, stale)
            }

            override fun newArray(size: Int): Array<DealerConfigurationCache?> {
                return arrayOfNulls(size)
            }
        }
    }
}
