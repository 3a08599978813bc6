/*
 * Holds a dealer's texting opt-in flags and CASL flag, read from JSON by Gson, and passes them
 * through a Parcel. The dealerId travels as a long and the four booleans as ints in declaration
 * order; CREATOR reads them back in the same sequence.
 */
package com.privivel.vinconnect.authentication.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashing and copy cover all five fields; only isAutomatedOptInEnabled
 * has a default and can be left out when constructing.
 */
data class DealerCommunicationSettings(
    @Expose
    @SerializedName(value = "DealerId", alternate = ["dealerId"])
    val dealerId: Long,
    @Expose
    @SerializedName(value = "IsCasl", alternate = ["isCasl"])
    val isCasl: Boolean,
    @Expose
    @SerializedName(value = "Texting_AllowManualOptIn", alternate = ["texting_AllowManualOptIn"])
    val manualOptIn: Boolean,
    @Expose
    @SerializedName(value = "Texting_UsePreEmptiveOptIn", alternate = ["texting_UsePreEmptiveOptIn", "texting_UserPreEmptiveOptIn"])
    val preemptiveOptIn: Boolean,
    @Expose
    @SerializedName(value = "Texting_IsAutomatedOptInEnabled", alternate = ["texting_IsAutomatedOptInEnabled"])
    val isAutomatedOptInEnabled: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order dealerId, isCasl, manualOptIn, preemptiveOptIn, isAutomatedOptInEnabled must
        // match the reads in createFromParcel.
        with(dest) {
            writeLong(dealerId)
            // true is written as 1 and false as 0.
            writeInt( if (isCasl) 1 else 0)
            writeInt( if (manualOptIn) 1 else 0)
            writeInt( if (preemptiveOptIn) 1 else 0)
            writeInt( if (isAutomatedOptInEnabled) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealerCommunicationSettings> =
            object : Parcelable.Creator<DealerCommunicationSettings> {
                override fun createFromParcel(source: Parcel): DealerCommunicationSettings {
                    with(source) {
                        // Positional arguments take each read in turn, so the first int becomes
                        // isCasl and the last becomes isAutomatedOptInEnabled; any nonzero int
                        // reads as true.
                        return DealerCommunicationSettings(
                            readLong(),
                            readInt() != 0,
                            readInt() != 0,
                            readInt() != 0,
                            readInt() != 0
                        )
                    }
                }

                // Returns an array of the requested size with every slot null.
                override fun newArray(size: Int): Array<DealerCommunicationSettings?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
