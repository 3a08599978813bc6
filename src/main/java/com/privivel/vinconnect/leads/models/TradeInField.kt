/*
 * Defines eight trade-in vehicle attributes as singleton objects that can be written to and read
 * from a Parcel, for example inside an Intent or saved state. Each object writes one int, and its
 * creator reads that int back and returns the same singleton, so unparceling never builds a second
 * instance and == or when checks keep working. All eight write the same int, so the value cannot
 * tell them apart; which object comes back depends on which creator Android picks from the class
 * name that writeParcelable records.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so a when over a TradeInField can cover exactly these eight objects without an else
 * branch.
 */
sealed class TradeInField : Parcelable {
    object Year : TradeInField() {
        override fun describeContents() = 0
        /**
         * Writes exactly one int, so createFromParcel below must read exactly one, or later values
         * in the same Parcel would be read from the wrong position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Year> {
            override fun createFromParcel(parcel: Parcel): Year {
                // Consumes the int written above; its value is discarded.
                parcel.readInt()
                // Returns the existing singleton instead of constructing a new object.
                return Year
            }

            // Required by Parcelable.Creator for typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<Year?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Make, Model, Trim, Mileage, ACV, Payoff and TradeValue repeat Year's layout, so any change
     * to what is written must be matched in each object's createFromParcel.
     */
    object Make : TradeInField() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Make> {
            override fun createFromParcel(parcel: Parcel): Make {
                parcel.readInt()
                return Make
            }

            override fun newArray(size: Int): Array<Make?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Model : TradeInField() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Model> {
            override fun createFromParcel(parcel: Parcel): Model {
                parcel.readInt()
                return Model
            }

            override fun newArray(size: Int): Array<Model?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Trim : TradeInField() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Trim> {
            override fun createFromParcel(parcel: Parcel): Trim {
                parcel.readInt()
                return Trim
            }

            override fun newArray(size: Int): Array<Trim?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Mileage : TradeInField() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Mileage> {
            override fun createFromParcel(parcel: Parcel): Mileage {
                parcel.readInt()
                return Mileage
            }

            override fun newArray(size: Int): Array<Mileage?> {
                return arrayOfNulls(size)
            }
        }
    }

    object ACV : TradeInField() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ACV> {
            override fun createFromParcel(parcel: Parcel): ACV {
                parcel.readInt()
                return ACV
            }

            override fun newArray(size: Int): Array<ACV?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Payoff : TradeInField() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Payoff> {
            override fun createFromParcel(parcel: Parcel): Payoff {
                parcel.readInt()
                return Payoff
            }

            override fun newArray(size: Int): Array<Payoff?> {
                return arrayOfNulls(size)
            }
        }
    }

    object TradeValue : TradeInField() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TradeValue> {
            override fun createFromParcel(parcel: Parcel): TradeValue {
                parcel.readInt()
                return TradeValue
            }

            override fun newArray(size: Int): Array<TradeValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
