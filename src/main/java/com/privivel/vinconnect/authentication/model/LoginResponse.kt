/*
 * Holds a user's login result, filled by Gson from JSON and passed between Android components as a
 * Parcelable. Each JSON key matches either a capitalised or a camelCase spelling, and some match
 * several. writeToParcel and CREATOR.createFromParcel form a pair that must touch every field in
 * the same order and with the same encoding, because a Parcel is a flat stream with no field
 * names. Booleans travel as 1/0 ints. Each nullable nested object or array is preceded by a
 * presence int, and each array also carries its length.
 */
package com.privivel.vinconnect.authentication.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The suppression covers the lambda parameters in writeToParcel that reuse property names
 * (dealers, vAutoDealers) and the inner `it` that hides the outer parcel `it`.
 */
@Suppress("NAME_SHADOWING")
class LoginResponse(

        @Expose
        @SerializedName(value = "DealerCommunicationSettings", alternate = ["dealerCommunicationSettings"])
        var communicationSettings: DealerCommunicationSettings? = null,

        @Expose
        @SerializedName(value = "Key", alternate = ["key"])
        var key: String = "",

        @Expose
        @SerializedName(value = "LoginAttempts", alternate = ["loginAttempts"])
        var loginAttempts: Int = 0,

        @Expose
        @SerializedName(value = "UserID", alternate = ["UserId", "userId"])
        var userId: Long = 0,

        @Expose
        @SerializedName(value = "DealerID", alternate = ["DealerId", "dealerId"])
        var dealerId: Long = 0,

        @Expose
        @SerializedName(value = "Dealers", alternate = ["dealers"])
        var dealers: Array<Dealer>? = null,

        @Expose
        @SerializedName(value = "FirstName", alternate = ["firstName"])
        var firstName: String? = null,

        @Expose
        @SerializedName(value = "LastName", alternate = ["lastName"])
        var lastName: String? = null,

        @Expose
        @SerializedName(value = "CanUploadPhotos", alternate = ["canUploadPhotos"])
        var isCanUploadPhotos: Boolean = false,

        @Expose
        @SerializedName(value = "IsManagerOrAdmin", alternate = ["isManagerOrAdmin"])
        var isManagerOrAdmin: Boolean = false,

        @Expose
        @SerializedName(value = "IsManager", alternate = ["isManager"])
        var isManager: Boolean = false,

        @Expose
        @SerializedName(value = "IsILMOnlyManagerOrAdmin", alternate = ["isILMOnlyManagerOrAdmin"])
        var isILMOnlyManagerOrAdmin: Boolean = false,

        @Expose
        @SerializedName(value = "IsAdmin", alternate = ["isAdmin"])
        var isAdmin: Boolean = false,

        @Expose
        @SerializedName(value = "UserSearchLevel", alternate = ["userSearchLevel"])
        var userSearchLevel: Int = 0,

        @Expose
        @SerializedName(value = "IsCRMEnabled", alternate = ["isCRMEnabled"])
        var isCRMEnabled: Boolean = false,

        @Expose
        @SerializedName(value = "IsVAutoUser", alternate = ["isVAutoUser"])
        var isVAutoUser: Boolean = false,

        @Expose
        @SerializedName(value = "SMSEnabled", alternate = ["smsEnabled"])
        var isSmsEnabled: Boolean = false,

        @Expose
        @SerializedName(value = "MMSEnabled", alternate = ["mmsEnabled"])
        var isMmsEnabled: Boolean = false,

        @Expose
        @SerializedName(value = "DLScannerEnabled", alternate = ["dlScannerEnabled"])
        var isDlScannerEnabled: Boolean = false,

        @Expose
        @SerializedName(value = "AttachmentsEnabled", alternate = ["attachmentsEnabled"])
        var isAttachmentsEnabled: Boolean = false,

        @Expose
        @SerializedName(value = "DealerCallTrackingSettings", alternate = ["dealerCallTrackingSettings"])
        var dealerCallTrackingSettings: CallTrackingSettings? = null,

        @Expose
        @SerializedName(value = "preventTakingOwnership", alternate = ["PreventMobileTakingOwnership", "preventMobileTakingOwnership"])
        var isPreventTakingOwnership: Boolean = false,

        @Expose
        @SerializedName(value = "InsuranceCardEnabled", alternate = ["insuranceCardEnabled"])
        var isInsuranceCardEnabled: Boolean = false,

        @Expose
        @SerializedName(value = "CanEditTask", alternate = ["canEditTask"])
        var canEditTask: Boolean = false,

        @Expose
        @SerializedName(value = "CanDismissTask", alternate = ["canDismissTask"])
        var canDismissTask: Boolean = false,

        @Expose
        @SerializedName(value = "RequiredVersion", alternate = ["requiredVersion"])
        var requiredVersion: String? = null,

        @Expose
        @SerializedName(value = "vAutoDealers")
        var vAutoDealers: Array<VAutoDealer?>? = null,

        @Expose
        @SerializedName(value = "expirationUtc")
        var expirationDate: java.util.Date? = null,

        @Expose
        @SerializedName(value = "PellaVanEnabled", alternate = ["pellaVanEnabled"])
        var isPellaVanEnabled: Boolean? = false,

        @Expose
        @SerializedName(value = "PellaVanKey", alternate = ["pellaVanKey"])
        private val pellaVanKey: String? = null

) : Parcelable {

    // vAuto dealer ids; a missing dealer or id gives an empty entry
    fun getvAutoDealers(): Array<String> =
            vAutoDealers?.map { it?.vAutoDealerId ?: "" }?.toTypedArray() ?: arrayOf()

    // Takes whole VAutoDealer objects, while getvAutoDealers hands back only their id strings, so
    // a value read from the getter cannot be passed straight back to this setter.
    fun setvAutoDealers(vAutoDealers: Array<VAutoDealer?>?) {
        this.vAutoDealers = vAutoDealers
    }

    // Every write here has a matching read at the same position in createFromParcel. Adding,
    // removing or reordering a write without changing the reader shifts every later value onto the
    // wrong field.
    override fun writeToParcel(out: Parcel, flags: Int) {

        // Inside apply, an unqualified writeInt or writeString also targets `out`. The pellaVanKey
        // writes below rely on this, even though there `it` means a different value.
        out.let {
            it.apply {
                // The presence int lets the reader tell a missing settings object from one whose
                // first field happens to be 0.
                it.writeInt((if (null == communicationSettings) 0 else 1))
                if (null != communicationSettings) {
                    communicationSettings?.writeToParcel(it, flags)
                }
                // key is a non-null String, so a real string is always written here. The reader's
                // non-null assertion on readString depends on that.
                it.writeString(key)
                it.writeInt(loginAttempts)
                it.writeLong(userId)
                it.writeLong(dealerId)

                // Dealer elements are non-null, so they get no per-element flag. For two dealers
                // the stream holds 1, 2, and then the two Dealer payloads back to back.
                dealers.let { dealers ->
                    if (null == dealers) {
                        it.writeInt(0)
                    } else {
                        it.writeInt(1)
                        val len = dealers.size
                        it.writeInt(len)
                        for (idx: Int in 0 until len) {
                            dealers[idx].writeToParcel(it, flags)
                        }
                    }
                }
                it.writeString(firstName)
                it.writeString(lastName)
                // Each Boolean becomes 1 or 0. The reader treats any non-zero int as true.
                it.writeInt(if (isCanUploadPhotos) 1 else 0)
                it.writeInt(if (isManagerOrAdmin) 1 else 0)
                it.writeInt(if (isManager) 1 else 0)
                it.writeInt(if (isILMOnlyManagerOrAdmin) 1 else 0)
                it.writeInt(if (isAdmin) 1 else 0)
                // userSearchLevel is a plain Int that sits between the boolean ints. Its position
                // in the sequence is the only thing that marks it.
                it.writeInt(userSearchLevel)
                it.writeInt(if (isCRMEnabled) 1 else 0)
                it.writeInt(if (isVAutoUser) 1 else 0)
                it.writeInt(if (isSmsEnabled) 1 else 0)
                it.writeInt(if (isMmsEnabled) 1 else 0)
                it.writeInt(if (isDlScannerEnabled) 1 else 0)
                it.writeInt(if (isAttachmentsEnabled) 1 else 0)
                // This presence flag works like the one for communicationSettings: 0 means no
                // CallTrackingSettings payload follows.
                it.writeInt((if (null == dealerCallTrackingSettings) 0 else 1))
                if (null != dealerCallTrackingSettings) {
                    dealerCallTrackingSettings?.writeToParcel(it, flags)
                }
                it.writeInt(if (isPreventTakingOwnership) 1 else 0)
                it.writeInt(if (isInsuranceCardEnabled) 1 else 0)
                it.writeInt(if (canEditTask) 1 else 0)
                it.writeInt(if (canDismissTask) 1 else 0)
                it.writeString(requiredVersion)
                // The elements here are nullable, so each one gets its own flag. [A, null] is
                // written as 1, 2, 1, A's payload, 0.
                vAutoDealers.let { vAutoDealers ->
                    if (null == vAutoDealers) {
                        it.writeInt(0)
                    } else {
                        it.writeInt(1)
                        val len = vAutoDealers.size
                        it.writeInt(len)
                        for (idx: Int in 0 until len) {
                            if (vAutoDealers[idx] == null) {
                                it.writeInt(0)
                            } else {
                            it.writeInt(1)
                            vAutoDealers[idx]?.writeToParcel(it, flags)
                        }
                    }
                    }
                }
                // The Date goes through Java serialization, and Parcel records null itself, so no
                // presence flag is needed.
                it.writeSerializable(expirationDate)

                // isPellaVanEnabled is a nullable Boolean, so it takes two ints: a presence
                // flag, then 1 or 0 for the value. Null writes only the 0 flag, and the reader
                // then leaves the value null.
                isPellaVanEnabled.let {
                    if (it == null) writeInt(0) else {
                        writeInt(1)
                        writeInt(if (isPellaVanEnabled!!) 1 else 0)
                    }
                }
                // pellaVanKey is written with no presence flag, because writeString and
                // readString carry null on their own.
                writeString(pellaVanKey)
            }
        }
    }

    // 0 states that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginResponse> = object : Parcelable.Creator<LoginResponse> {
            override fun createFromParcel(source: Parcel): LoginResponse {
                return source.run {
                    // Reads mirror writeToParcel one for one, starting with the
                    // communicationSettings presence flag.
                    val communicationSettings = if (0 == readInt()) null else DealerCommunicationSettings.CREATOR.createFromParcel(source)
                    // The non-null assertion matches the non-null key that the writer always
                    // sends.
                    val key = readString()!!
                    val loginAttempts = readInt()
                    val userId = readLong()
                    val dealerId = readLong()
                    var dealers: Array<Dealer>? = null
                    // The Array constructor calls Dealer.CREATOR len times in index order, which
                    // consumes the element payloads in the order they were written.
                    if (0 != readInt()) {
                        val len = readInt()
                        dealers = Array(len) { Dealer.CREATOR.createFromParcel(source) }
                    }
                    val firstName = readString()
                    val lastName = readString()
                    // Only exactly 0 maps to false, so any other int written by the writer reads
                    // as true.
                    val canUploadPhotos = 0 != readInt()
                    val isManagerOrAdmin = 0 != readInt()
                    val isManager = 0 != readInt()
                    val isILMOnlyManagerOrAdmin = 0 != readInt()
                    val isAdmin = 0 != readInt()
                    // This is read as a raw Int at the same position where writeToParcel wrote
                    // userSearchLevel.
                    val userSearchLevel = readInt()
                    val isCRMEnabled = 0 != readInt()
                    val isVAutoUser = 0 != readInt()
                    val isSmsEnabled = 0 != readInt()
                    val isMmsEnabled = 0 != readInt()
                    val isDlScannerEnabled = 0 != readInt()
                    val isAttachmentsEnabled = 0 != readInt()
                    // When the flag is 0, no CallTrackingSettings bytes follow, so nothing more is
                    // read for this field.
                    val dealerCallTrackingSettings = if (0 == readInt()) null else CallTrackingSettings.CREATOR.createFromParcel(source)
                    val isPreventTakingOwnership = 0 != readInt()
                    val isInsuranceCardEnabled = 0 != readInt()
                    val canEditTask = 0 != readInt()
                    val canDismissTask = 0 != readInt()
                    val requiredVersion = readString()
                    var vAutoDealers: Array<VAutoDealer?>? = null
                    // The array starts as all nulls. An element stays null when its flag is 0, and
                    // no VAutoDealer payload is read for it.
                    if (0 != readInt()) {
                        val len = readInt()
                        vAutoDealers = arrayOfNulls(len)
                        for (idx: Int in 0 until len) {
                            var dealer: VAutoDealer? = null
                            if (0 != readInt()) {
                                dealer = VAutoDealer.CREATOR.createFromParcel(source)
                            }
                            vAutoDealers[idx] = dealer
                        }
                    }
                    // The cast admits null, because readSerializable returns null when null was
                    // written.
                    val expirationDate = readSerializable() as Date?

                    var isPellaVanEnabled: Boolean? = null
                    var pellaVanKey: String? = null
                    // When the presence flag is 0 no value int follows, so the second read happens
                    // only inside this branch. Reading it unconditionally would take
                    // pellaVanKey's data as the Boolean.
                    if (0 != readInt()) {
                        isPellaVanEnabled = 0 != readInt()
                    }
                    // This read happens whether or not the Boolean flag was set, since the writer
                    // always writes the key string.
                    pellaVanKey = readString()


                    // The arguments are positional and many of them are adjacent Booleans. If the
                    // constructor's parameters are reordered without updating this call, values
                    // swap fields with no compile error.
                    LoginResponse(communicationSettings, key, loginAttempts, userId, dealerId, dealers,
                            firstName, lastName, canUploadPhotos, isManagerOrAdmin, isManager,
                            isILMOnlyManagerOrAdmin, isAdmin, userSearchLevel, isCRMEnabled, isVAutoUser,
                            isSmsEnabled, isMmsEnabled, isDlScannerEnabled, isAttachmentsEnabled,
                            dealerCallTrackingSettings, isPreventTakingOwnership, isInsuranceCardEnabled, canEditTask,
                            canDismissTask, requiredVersion, vAutoDealers, expirationDate, isPellaVanEnabled, pellaVanKey)
                }
            }

            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<LoginResponse?> {
                return arrayOfNulls(size)
            }
        }

    }

}
