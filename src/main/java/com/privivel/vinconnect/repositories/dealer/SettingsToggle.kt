/*
 * Holds one named setting with a nullable enabled flag, and parcels it as the name followed by an
 * encoded flag that the CREATOR decodes in the same order.
 */
package com.privivel.vinconnect.repositories.dealer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

/**
 * Model to represent an individual setting in a configuration.
 */
@Serializable
data class SettingsToggle(
    /** The name of the setting. */
    @Expose val name: String? = null,
    /** Flag indicating if the setting is enabled. */
    @Expose var enabled: Boolean? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            // The inner writeInt(1) runs while the argument is evaluated, before the outer write,
            // so null writes [0], true writes [1, 1] and false writes [1, 0].
            writeInt(
                when (enabled) {
                    null -> 0
                    else -> {
                        writeInt(1)
                        if (enabled!!) 1 else 0
                    }
                }
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SettingsToggle> {
            override fun createFromParcel(source: Parcel) = SettingsToggle(
                name = source.readString(),
                enabled = when (source.readInt()) {
                    0 -> null
                    else -> source.readInt() != 0
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<SettingsToggle>(size)
        }
    }
}
