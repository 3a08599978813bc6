/*
 * Groups the customer's and the agent's phone numbers, each a nullable array, read from JSON by
 * Gson and carried in Parcels. Each array is written as a presence flag, a count, then every
 * element's fields inline through ContactPhoneNumbers.writeToParcel, and Creator reads them back
 * in the same order with ContactPhoneNumbers.CREATOR.
 */
package com.privivel.vinconnect.calls.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContactInfo(
        @field:Expose @SerializedName("customerPhoneNumbers")
        var customerPhoneNumbers: Array<ContactPhoneNumbers>? = null,

        @field:Expose
        @SerializedName("agentPhoneNumbers")
        var agentPhoneNumbers: Array<ContactPhoneNumbers>? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null and empty arrays stay distinct: null writes only 0, while an empty array writes 1 then
     * 0. Elements are written without a class name, so the reader must already know they are
     * ContactPhoneNumbers.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        customerPhoneNumbers.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                val arraySize = it.size
                dest.writeInt(arraySize)
                for (i in 0 until arraySize) {
                    it[i].writeToParcel(dest, flags)
                }
            }
        }

        agentPhoneNumbers.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                val arraySize_1 = it.size
                dest.writeInt(arraySize_1)
                for (i_1 in 0 until arraySize_1) {
                    it[i_1].writeToParcel(dest, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<ContactInfo> {
        /**
         * Starts from an empty ContactInfo and fills both arrays; customer numbers must be read
         * before agent numbers to match the write order.
         */
        override fun createFromParcel(parcel: Parcel): ContactInfo {
            return ContactInfo().apply {
                customerPhoneNumbers = when (parcel.readInt() != 0) {
                    true -> {
                        val arraySize = parcel.readInt()
                        // Array fills index 0 upward and consumes one ContactPhoneNumbers from the
                        // parcel per slot, so a count of 2 reads two records in order.
                        Array(arraySize) {
                            ContactPhoneNumbers.CREATOR.createFromParcel(parcel)
                        }
                    }
                    false -> {
                        null
                    }
                }

                agentPhoneNumbers = when (parcel.readInt() != 0) {
                    true -> {
                        val arraySize_1 = parcel.readInt()
                        Array(arraySize_1) {
                            ContactPhoneNumbers.CREATOR.createFromParcel(parcel)
                        }
                    }
                    false ->
                        null

                }
            }
        }

        override fun newArray(size: Int): Array<ContactInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactInfo> = Creator()
    }
}
