/*
 * Holds the login response that Gson fills from JSON and lets it pass between Android components
 * as a Parcelable. writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order, so the two methods must change together. Booleans are stored
 * as ints. The nullable settings object and both dealer arrays each have a presence flag before
 * them, and the arrays also store their length before their elements, which go through the nested
 * types' own Parcelable code.
 */
package com.privivel.vinconnect.authentication.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The properties are mutable and have defaults, so Gson can fill them by JSON name. The
 * SerializedName annotations map JSON keys that have no is prefix, and the JvmName annotations
 * keep the JVM accessors for vAutoDealers named getvAutoDealers and setvAutoDealers.
 */
class LoginResponsePayload(
    var key: String? = null,
    var loginAttempts: Int = 0,
    var userID: Long = 0,
    var dealerID: Long = 0,
    var firstName: String? = null,
    var lastName: String? = null,
     @SerializedName("canUploadPhotos")
    var isCanUploadPhotos: Boolean = false,
    var isManagerOrAdmin: Boolean = false,
    var isILMOnlyManagerOrAdmin: Boolean = false,
    var isAdmin: Boolean = false,
    var userSearchLevel: Int = 0,
    var isCRMEnabled: Boolean = false,
    var isManager: Boolean = false,
    var requiredVersion: String? = null,
    var isVAutoUser: Boolean = false,
    @SerializedName("smsEnabled")
    var isSmsEnabled: Boolean = false,
    @SerializedName("dlScannerEnabled")
    var isDlScannerEnabled: Boolean = false,
    var dealerCallTrackingSettings: CallTrackingSettings? = null,
    @get:JvmName("getvAutoDealers")
    @set:JvmName("setvAutoDealers")
    var vAutoDealers: Array<VAutoDealer?>? = null,
    var dealers: Array<Dealer?>? = null
) : Parcelable {

    /**
     * Zero means the flattened form holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here has a matching read at the same position in createFromParcel, so adding or
     * reordering one field shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(loginAttempts)
        dest.writeLong(userID)
        dest.writeLong(dealerID)
        dest.writeString(firstName)
        dest.writeString(lastName)
        // Booleans are written as 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(if (isCanUploadPhotos) 1 else 0)
        dest.writeInt(if (isManagerOrAdmin) 1 else 0)
        dest.writeInt(if (isILMOnlyManagerOrAdmin) 1 else 0)
        dest.writeInt(if (isAdmin) 1 else 0)
        dest.writeInt(userSearchLevel)
        dest.writeInt(if (isCRMEnabled) 1 else 0)
        dest.writeInt(if (isManager) 1 else 0)
        dest.writeString(requiredVersion)
        dest.writeInt(if (isVAutoUser) 1 else 0)
        dest.writeInt(if (isSmsEnabled) 1 else 0)
        dest.writeInt(if (isDlScannerEnabled) 1 else 0)
        // A 0 or 1 flag records whether the settings follow, which tells the reader whether to
        // call CallTrackingSettings.CREATOR.
        if (dealerCallTrackingSettings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dealerCallTrackingSettings!!.writeToParcel(dest, flags)
        }
        // The layout is flag, count, then elements. For example, two dealers write 1, then 2, then
        // each dealer's fields, while null writes only 0. No null marker is written for each
        // element, so the reader fills every slot.
        if (vAutoDealers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vAutoDealers!!.size)
            for (i in vAutoDealers!!.indices) {
                vAutoDealers!![i]!!.writeToParcel(dest, flags)
            }
        }
        if (dealers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dealers!!.size)
            for (i in dealers!!.indices) {
                dealers!![i]!!.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unmarshalling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LoginResponsePayload> = object : Parcelable.Creator<LoginResponsePayload> {
            override fun createFromParcel(parcel: Parcel): LoginResponsePayload {
                // The reads mirror writeToParcel field for field, and reading an int where a long
                // was written would misalign everything after it.
                val key = parcel.readString()
                val loginAttempts = parcel.readInt()
                val userID = parcel.readLong()
                val dealerID = parcel.readLong()
                val firstName = parcel.readString()
                val lastName = parcel.readString()
                val canUploadPhotos = parcel.readInt() != 0
                val isManagerOrAdmin = parcel.readInt() != 0
                val isILMOnlyManagerOrAdmin = parcel.readInt() != 0
                val isAdmin = parcel.readInt() != 0
                val userSearchLevel = parcel.readInt()
                val isCRMEnabled = parcel.readInt() != 0
                val isManager = parcel.readInt() != 0
                val requiredVersion = parcel.readString()
                val isVAutoUser = parcel.readInt() != 0
                val isSmsEnabled = parcel.readInt() != 0
                val isDlScannerEnabled = parcel.readInt() != 0
                var dealerCallTrackingSettings: CallTrackingSettings? = null
                if (parcel.readInt() != 0) {
                    dealerCallTrackingSettings =
                        CallTrackingSettings.CREATOR.createFromParcel(parcel)
                }
                var vAutoDealers: Array<VAutoDealer?>? = null
                if (parcel.readInt() != 0) {
                    // The count read here sizes the array, and the loop then fills each slot from
                    // the parcel.
                    vAutoDealers = arrayOfNulls(parcel.readInt())
                    for (i in vAutoDealers!!.indices) {
                        vAutoDealers[i] = VAutoDealer.CREATOR.createFromParcel(parcel)
                    }
                }
                var dealers: Array<Dealer?>? = null
                if (parcel.readInt() != 0) {
                    dealers = arrayOfNulls(parcel.readInt())
                    for (i in dealers.indices) {
                        dealers[i] = Dealer.CREATOR.createFromParcel(parcel)
                    }
                }
                // The arguments are positional and follow the constructor's declaration order, so
                // canUploadPhotos lands in isCanUploadPhotos.
                return LoginResponsePayload(
                    key,
                    loginAttempts,
                    userID,
                    dealerID,
                    firstName,
                    lastName,
                    canUploadPhotos,
                    isManagerOrAdmin,
                    isILMOnlyManagerOrAdmin,
                    isAdmin,
                    userSearchLevel,
                    isCRMEnabled,
                    isManager,
                    requiredVersion,
                    isVAutoUser,
                    isSmsEnabled,
                    isDlScannerEnabled,
                    dealerCallTrackingSettings,
                    vAutoDealers,
                    dealers
                )
            }

            // Supplies an empty typed array for Parcel code that reads arrays of this type.
            override fun newArray(size: Int): Array<LoginResponsePayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
