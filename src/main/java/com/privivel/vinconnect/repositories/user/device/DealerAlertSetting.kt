/*
 * Carries a dealer id and its alert settings between Android components as a Parcel. writeToParcel
 * and Creator.createFromParcel must keep the same field order: a 0/1 presence flag for each
 * nullable field, then a count before the settings.
 */
package com.privivel.vinconnect.repositories.user.device

import com.privivel.vinconnect.core.extensions.creatorOf

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class DealerAlertSetting(
    @Expose var dealerId: Long? = null,
    @Expose var settings: Array<AlertSetting>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Without the flag, a null id could not be told apart from a written value when
            // reading.
            if (dealerId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(dealerId!!)
            }

            if (settings == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The reader uses this size to build the array, e.g. flag 1, size 2, then two
                // AlertSetting records.
                writeInt(settings!!.size)
                for (st in settings!!)
                    st.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealerAlertSetting> = Creator()
    }

    class Creator : Parcelable.Creator<DealerAlertSetting> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            val dId: Long? = if (readInt() == 0) null else readLong()
            val set: Array<AlertSetting>? = if (readInt() == 0) null else Array(readInt()) {
                // Each element is read via creatorOf, matching each st.writeToParcel call on the
                // write side.
                creatorOf<AlertSetting>().createFromParcel(this)
            }
            DealerAlertSetting(dId, set)
        }

        override fun newArray(size: Int): Array<DealerAlertSetting?> {
            return arrayOfNulls(size)
        }
    }
}
