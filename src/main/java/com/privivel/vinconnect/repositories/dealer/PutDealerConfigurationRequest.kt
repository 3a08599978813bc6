/*
 * Carries a dealer configuration update, made of an optional list of setting toggles and an
 * optional change summary, and writes it to or rebuilds it from an Android Parcel. writeToParcel
 * and the CREATOR must keep the same field order: a presence flag for the toggles, then their
 * count and each toggle, then a presence flag for the summary, then the summary itself.
 */
package com.privivel.vinconnect.repositories.dealer

import com.privivel.vinconnect.core.extensions.creatorOf

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

/**
 * Request model for PUT dealer configuration requests.
 */
@Serializable
data class PutDealerConfigurationRequest(
    /** The toggles contained in the settings (if any). */
    @Expose val toggles: List<SettingsToggle>? = null,
    /** The summary of the configuration change. */
    @Expose val summary: ConfigurationChange? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Null toggles write a single 0, while an empty list writes 1 and then a count of 0,
            // so null and empty stay distinct after a round trip.
            when (toggles) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(toggles.size)
                    toggles.forEach {
                        it.writeToParcel(dest, flags)
                    }
                }
            }
            // The summary flag and content come after the toggles because createFromParcel reads
            // them in that order.
            when (summary) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    summary.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PutDealerConfigurationRequest> {
            override fun createFromParcel(source: Parcel): PutDealerConfigurationRequest {
                val toggles = when (source.readInt()) {
                    0 -> null
                    else -> {
                        (0 until source.readInt()).map {
                            SettingsToggle.CREATOR.createFromParcel(source)
                        }.toList<SettingsToggle>().toCollection(arrayListOf())
                    }
                }

                return PutDealerConfigurationRequest(
                    toggles = toggles,
                    summary = when (source.readInt()) {
                        0 -> null
                        else -> creatorOf<ConfigurationChange>().createFromParcel(source)
                    }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PutDealerConfigurationRequest>(size)
        }
    }
}
