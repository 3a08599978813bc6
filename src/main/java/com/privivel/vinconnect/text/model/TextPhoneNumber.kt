/*
 * Describes a recipient's number with an optional type, read by Gson from the keys Value and
 * PhoneType. It is parcelled as the number, then a presence flag, then the type's name.
 */
package com.privivel.vinconnect.text.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a possible recipient of a text message
 */
data class TextPhoneNumber (
        @Expose
        @SerializedName("Value")
        val phoneNumber: String,

        @Expose
        @SerializedName("PhoneType")
        val phoneTypeEnum: PhoneType? = null
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
        // 0 marks a missing type; 1 is followed by the constant's name, so CELL is written as 1
        // and then "CELL".
        if(phoneTypeEnum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(phoneTypeEnum.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<TextPhoneNumber> {
        override fun createFromParcel(parcel: Parcel): TextPhoneNumber {
            // Arguments are evaluated left to right, so the number is read before the flag, as
            // writeToParcel wrote them; valueOf throws if the name is not a PhoneType constant.
            return TextPhoneNumber(parcel.readString()!!,
                if(parcel.readInt() == 0) { null }
                else { PhoneType.valueOf(parcel.readString()!!) }
            )
        }

        override fun newArray(size: Int): Array<TextPhoneNumber?> {
            return arrayOfNulls(size)
        }
    }
}
