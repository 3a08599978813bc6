/*
 * Holds a dealer configuration record whose fields are all nullable and default to null, and finds
 * one settings toggle by name.
 */
package com.privivel.vinconnect.repositories.dealer

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DealerConfiguration(
    @Expose val version: Long? = null,
    @Expose val dealerId: Long? = null,
    @Expose val topic: String? = null,
    @Expose val toggles:List<SettingsToggle>? = null,
    @Expose val history: List<ConfigurationChange>? = null,
    @Expose val createdUtc: String? = null,
    @Expose val updatedUtc: String? = null,
) : Parcelable {

    /**
     * Returns the first toggle whose name matches exactly, so later duplicates are ignored; null
     * if toggles is null, empty or has no match.
     */
    fun getSettingByName(name: String) :SettingsToggle? {
        return toggles?.firstOrNull { it.name == name }
    }
}
