/*
 * Models one e-mail entry as a Gson-serialized Parcelable. The Parcel constructor reads the type
 * name and then the address, the same order writeToParcel writes them.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One e-mail address of a customer's contact information.
 */
data class Email(
    @Expose
    @SerializedName("emailType")
    var emailType: EmailType? = null,
    @Expose
    @SerializedName("emailAddress")
    var emailAddress: String? = null
) : Parcelable {

    enum class EmailType {
        EMAIL,
        ALT_EMAIL
    }

    /**
     * A null type name stays null. A name that is not in EmailType makes valueOf throw
     * IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?.let { EmailType.valueOf(it) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emailType?.name)
        parcel.writeString(emailAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR supplies the static field Android uses to rebuild an Email from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Email> {
        override fun createFromParcel(parcel: Parcel): Email {
            return Email(parcel)
        }

        override fun newArray(size: Int): Array<Email?> {
            return arrayOfNulls(size)
        }
    }
}
