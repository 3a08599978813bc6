/*
 * Holds call tracking flags, an access level and provider details read from JSON by Gson, and
 * carries them between Android components through a Parcel. Each field accepts either a
 * capitalized or a camel-case JSON key. writeToParcel writes eight values in a fixed order and
 * CREATOR reads them back in exactly that order, so any field added, removed or moved in one must
 * be matched in the other, or later values will be read from the wrong slots.
 */
package com.privivel.vinconnect.authentication.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and an instance can be built empty and filled in through the mutable properties.
 */
class CallTrackingSettings(
        @Expose
        @SerializedName(value = "CallTrackingEnabled", alternate = ["callTrackingEnabled"])
        var isCallTrackingEnabled: Boolean = false,
        @Expose
        @SerializedName(value = "DealerOptedForCallTracking", alternate = ["dealerOptedForCallTracking"])
        var isDealerOptedForCallTracking: Boolean = false,
        @Expose
        @SerializedName(value = "DealerHasTwilioAccount", alternate = ["dealerHasTwilioAccount"])
        var isDealerHasTwilioAccount: Boolean = false,
        @Expose
        @SerializedName(value = "AgentHasRegisteredNumber", alternate = ["agentHasRegisteredNumber"])
        var isAgentHasRegisteredNumber: Boolean = false,
        @Expose
        @SerializedName(value = "Reason", alternate = ["reason"])
        var reason: String? = null,
        @Expose
        @SerializedName(value = "CallTrackingAccessLevel", alternate = ["callTrackingAccessLevel"])
        var callTrackingAccessLevel: Long = 0,
        @Expose
        @SerializedName(value = "ProviderName", alternate = ["providerName"])
        var providerName: String? = null,
        @Expose
        @SerializedName(value = "ProviderId", alternate = ["providerId"])
        var providerId: Long = 0
) : Parcelable {
        /**
         * Returns 0 because the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // Each boolean travels as an int, 1 for true and 0 for false.
                dest.writeInt(if (isCallTrackingEnabled) 1 else 0)
                dest.writeInt(if (isDealerOptedForCallTracking) 1 else 0)
                dest.writeInt(if (isDealerHasTwilioAccount) 1 else 0)
                dest.writeInt(if (isAgentHasRegisteredNumber) 1 else 0)
                // writeString accepts null, and readString returns null for it, so a missing
                // reason or providerName survives the round trip as null.
                dest.writeString(reason)
                dest.writeLong(callTrackingAccessLevel)
                dest.writeString(providerName)
                dest.writeLong(providerId)
        }

        companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<CallTrackingSettings> = object : Parcelable.Creator<CallTrackingSettings> {
                        override fun createFromParcel(source: Parcel): CallTrackingSettings {
                                // Named arguments are evaluated in the order they are written
                                // here, not in parameter order, so this list must keep the same
                                // sequence as writeToParcel; for example, swapping the two string
                                // reads would put providerName into reason.
                                return CallTrackingSettings(
                                        
                                        isCallTrackingEnabled = source.readInt() != 0,
                                        
                                        isDealerOptedForCallTracking = source.readInt() != 0,
                                
                                        isDealerHasTwilioAccount = source.readInt() != 0,
                                
                                        isAgentHasRegisteredNumber = source.readInt() != 0,
                                
                                        reason = source.readString(),
                                
                                        callTrackingAccessLevel = source.readLong(),
                                
                                        providerName = source.readString(),
                                
                                        providerId = source.readLong()
                                )
                        }
                
                        // Returns an array of the requested size with every slot null.
                        override fun newArray(size: Int): Array<CallTrackingSettings?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
