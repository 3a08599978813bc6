/*
 * Defines a closed set of singleton markers that can travel through Android Parcels. Each subtype
 * is an object with its own CREATOR. Writing stores a single int, and reading consumes that int
 * and hands back the existing singleton, so identity checks and when-branches still match after a
 * round trip. Each subtype repeats the same pattern, so a new field type needs its own object,
 * describeContents, writeToParcel and Creator.
 */
package com.privivel.vinconnect.customers.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The sealed base declares no CREATOR, so each subtype must supply the static CREATOR field that
 * Android looks up by reflection when unparcelling.
 */
sealed class RequiredField : Parcelable {
    object ListingPrice : RequiredField(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingPrice> = Creator

        override fun describeContents() = 0
        // Singleton: only a marker value is written, reading returns the same instance
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        object Creator : Parcelable.Creator<ListingPrice> {
            override fun createFromParcel(parcel: Parcel): ListingPrice {
                // The marker int is read and discarded so the parcel position moves past exactly
                // what writeToParcel wrote.
                parcel.readInt()
                return ListingPrice
            }

            override fun newArray(size: Int) = arrayOfNulls<ListingPrice>(size)
        }
    }

    object Miles : RequiredField(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<Miles> = Creator

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        object Creator : Parcelable.Creator<Miles> {
            override fun createFromParcel(parcel: Parcel): Miles {
                parcel.readInt()
                return Miles
            }

            override fun newArray(size: Int) = arrayOfNulls<Miles>(size)
        }
    }

    object PostalCode : RequiredField(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<PostalCode> = Creator

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        object Creator : Parcelable.Creator<PostalCode> {
            override fun createFromParcel(parcel: Parcel): PostalCode {
                parcel.readInt()
                return PostalCode
            }

            override fun newArray(size: Int) = arrayOfNulls<PostalCode>(size)
        }
    }

    object RetailPrice : RequiredField(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<RetailPrice> = Creator

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        object Creator : Parcelable.Creator<RetailPrice> {
            override fun createFromParcel(parcel: Parcel): RetailPrice {
                parcel.readInt()
                return RetailPrice
            }

            override fun newArray(size: Int) = arrayOfNulls<RetailPrice>(size)
        }
    }

    object Email : RequiredField(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<Email> = Creator

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        object Creator : Parcelable.Creator<Email> {
            override fun createFromParcel(parcel: Parcel): Email {
                parcel.readInt()
                return Email
            }

            override fun newArray(size: Int) = arrayOfNulls<Email>(size)
        }
    }

}
