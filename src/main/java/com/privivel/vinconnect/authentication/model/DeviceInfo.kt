/*
 * Holds a device's description (token, maker, model, OS, display type, resolution and app version)
 * as a Gson-mapped object keyed by capitalized JSON names, which can also travel between Android
 * components as a Parcelable. writeToParcel flattens the eleven values in one fixed order. The
 * Parcel constructor rebuilds them in that same order. The companion CREATOR calls that
 * constructor when the system unmarshals the object.
 */
package com.privivel.vinconnect.authentication.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceInfo(
    @SerializedName("Token")
    @Expose var token: String? = null,
    @SerializedName("Manufacturer")
    @Expose var manufacturer: String? = null,
    @SerializedName("Model")
    @Expose var model: String? = null,
    @SerializedName("OperatingSystem")
    @Expose var operatingSystem: String? = null,
    @SerializedName("OperatingSystemVersion")
    @Expose var operatingSystemVersion: String? = null,
    @SerializedName("DeviceType")
    @Expose var deviceType: String? = null,
    @SerializedName("DisplayType")
    @Expose var displayType: String? = null,
    @SerializedName("ResolutionWidth")
    @Expose var resolutionWidth: Int = 0,
    @SerializedName("ResolutionHeight")
    @Expose var resolutionHeight: Int = 0,
    @SerializedName("ApplicationVersion")
    @Expose var applicationVersion: String? = null,
    @SerializedName("Application")
    @Expose var application: Int = 0) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes: seven strings, two ints, one string, one
     * int. Reordering either side shifts every later value into the wrong field, or reads an int
     * where a string was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()) {
    }

    /**
     * Nullable strings are passed straight to writeString, since Parcel encodes null and
     * readString hands it back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(manufacturer)
        parcel.writeString(model)
        parcel.writeString(operatingSystem)
        parcel.writeString(operatingSystemVersion)
        parcel.writeString(deviceType)
        parcel.writeString(displayType)
        parcel.writeInt(resolutionWidth)
        parcel.writeInt(resolutionHeight)
        parcel.writeString(applicationVersion)
        parcel.writeInt(application)
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceInfo {
            return DeviceInfo(parcel)
        }

        /**
         * The array slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<DeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
