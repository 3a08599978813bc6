/*
 * Carries a phone entry across a Parcel as a fixed sequence: three strings, then the isPreferred
 * flag pair, consentType, the canText flag pair, and two more strings. Each nullable Boolean
 * becomes a presence int plus, when present, a 0 or 1 value, so null, false and true all stay
 * distinct. createFromParcel walks the same sequence, and its named arguments are evaluated in
 * written order.
 */
package com.privivel.vinconnect.customers.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CustomerPhone(
    val type: String? = null,
    val value: String? = null,
    val extension: String? = null,
    val isPreferred: Boolean? = null,
    val consentType: String? = null,
    val canText: Boolean? = null,
    val phoneNumberType: String? = null,
    val validatedDate: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(value)
        dest.writeString(extension)
        // For example, null writes only 0, true writes 1 then 1, and false writes 1 then 0.
        if (isPreferred == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPreferred) 1 else 0)
        }
        dest.writeString(consentType)
        if (canText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (canText) 1 else 0)
        }
        dest.writeString(phoneNumberType)
        dest.writeString(validatedDate)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomerPhone> {
            // These arguments must keep the same order as writeToParcel. Moving consentType past
            // canText would read the canText ints as a string and shift every later field.
            override fun createFromParcel(parcel: Parcel): CustomerPhone = CustomerPhone(
                type = parcel.readString(),
                value = parcel.readString(),
                extension = parcel.readString(),
                isPreferred = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                consentType = parcel.readString(),
                canText = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                phoneNumberType = parcel.readString(),
                validatedDate = parcel.readString()
            )

            override fun newArray(size: Int): Array<CustomerPhone?> = arrayOfNulls(size)
        }
    }
}
