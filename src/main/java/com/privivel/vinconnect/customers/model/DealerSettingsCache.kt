/*
 * Wraps an array of dealer settings, answers boolean lookups by setting name and parcels the array
 * as a count followed by each setting. Each setting writes and reads itself through
 * DealerSetting's own parcel methods.
 */
package com.privivel.vinconnect.customers.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.privivel.vinconnect.authentication.model.DealerSetting

data class DealerSettingsCache(
    @Expose
    var dealerSettings: Array<DealerSetting>
) : Parcelable {

    /**
     * Scans in array order and returns on the first matching name, so later duplicates are
     * ignored; a match is enabled only when its value is exactly "true", case-sensitive, and an
     * unknown name gives false.
     */
    fun isDealerSettingEnabled(dealerSettingName: String): Boolean {
        for (setting in dealerSettings) {
            if (setting.name == dealerSettingName) {
                return setting.value == "true"
            }
        }
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The size goes first so createFromParcel knows how many settings to read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val size = dealerSettings.size
        dest.writeInt(size)
        for (i in 0 until size) {
            dealerSettings.get(i).writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DealerSettingsCache> {
        /**
         * Setting name meant for isDealerSettingEnabled.
         */
        const val DEAL360 = "acceleratedealerenabled"
        override fun createFromParcel(parcel: Parcel): DealerSettingsCache {
            val size = parcel.readInt()
            // The Array initializer runs by ascending index, so settings are read back in the
            // order they were written.
            val settings = Array(size) { DealerSetting.CREATOR.createFromParcel(parcel) }
            return DealerSettingsCache(settings)
        }

        override fun newArray(size: Int): Array<DealerSettingsCache?> {
            return arrayOfNulls(size)
        }
    }

}
