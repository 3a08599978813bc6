/*
 * Makes the lead types a Parcelable enum so they can pass between Android components. Each value
 * is written to the parcel as its constant name and read back with valueOf. toString returns the
 * localized label, so printing a value shows UI text, not the constant name.
 */
package com.privivel.vinconnect.leads.presentation.model

import android.os.Parcel
import android.os.Parcelable

enum class LeadTypeModel: Parcelable {
    INTERNET,
    WALK_IN,
    PHONE,
    IMPORT,
    PARTS_ORDER,
    SERVICE,
    WEBSITE_CHAT,
    WHOLESALE,
    REFERRAL,
    PREVIOUS_CUSTOMER;

    override fun toString(): String {
        return toDisplayString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<LeadTypeModel> {
        /**
         * readString()!! throws on a null entry, and an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): LeadTypeModel = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<LeadTypeModel?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LeadTypeModel> = Creator()
    }
}
