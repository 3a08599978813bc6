/*
 * Holds one customer phone entry that GSON maps from JSON and that Android can pass between
 * components as a Parcelable. It also formats the number for display and decides from the dealer's
 * communication settings whether SMS is allowed. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, and each nullable enum is stored as an int flag: 1
 * followed by its name, or 0 alone.
 */
package com.privivel.vinconnect.customers.model.phone

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.PhoneType
import com.privivel.vinconnect.util.StringUtils

data class CustomerPhone(
    // Fields marked with @Expose are those serialized and deserialized by GSON.
    @SerializedName("phoneType") @Expose @JvmField var phoneType: PhoneType? = null,
    @SerializedName("number") @Expose @JvmField var number: String,
    @SerializedName("extension") @Expose var extension: String? = null,
    @SerializedName("smsPreference") @Expose var preference: SmsPreferenceEnum? = null
) : Parcelable {

    init {
        // Runs for every constructor call, including the Parcel constructor, so the app-wide
        // VinConnect instance and its network component must already be set up.
        VinConnect.instance.networkComponent.inject(this)
    }

    fun formatPhoneNumber(): String {
        // An empty number gives "", and a null result from the formatter also falls back to "".
        return if (!TextUtils.isEmpty(number)) StringUtils.formatPhoneNumber(number)
                ?: "" else ""
    }

    fun canManuallyOptInSMS(sharedPreferencesSettings: SharedPreferencesSettings): Boolean =
        sharedPreferencesSettings.communicationSettings.manualOptIn

    /**
     * When the dealer has SMS communication enabled, only a customer opt-in allows an SMS.
     * Otherwise either of the other two dealer settings or a customer opt-in allows it.
     */
    fun isSmsEnabled(sharedPreferencesSettings: SharedPreferencesSettings): Boolean {
        // Destructures by position: the first component is ignored and the next three are taken in
        // the declaration order of the settings class, so reordering that class would silently
        // swap these flags.
        val (_, allowSmsCommunication, sendSMSRequiresOptIn, isEmailEnabled) =
            sharedPreferencesSettings.communicationSettings
        return if (allowSmsCommunication) {
            preference == SmsPreferenceEnum.OPT_IN
        } else {
            // For example, with allowSmsCommunication false, sendSMSRequiresOptIn true and a null
            // preference, the result is true. With allowSmsCommunication true and OPT_OUT, it is
            // false.
            sendSMSRequiresOptIn || isEmailEnabled || preference == SmsPreferenceEnum.OPT_IN
        }
    }

    /**
     * Reads each flag first and reads an enum name only when the flag is non-zero. The number is
     * read with !!, so a parcel holding null there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { PhoneType.valueOf(parcel.readString()!!) },
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            SmsPreferenceEnum.valueOf(parcel.readString()!!)
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            phoneType?.let {
                writeInt(1)
                writeString(it.name)
            } ?: run {
                writeInt(0)
            }
            writeString(number)
            writeString(extension)
            preference?.let {
                writeInt(1)
                writeString(it.name)
            } ?: run {
                writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomerPhone> {
            override fun createFromParcel(parcel: Parcel): CustomerPhone {
                return CustomerPhone(parcel)
            }

            override fun newArray(size: Int): Array<CustomerPhone?> {
                return arrayOfNulls(size)
            }
        }
    }
}
