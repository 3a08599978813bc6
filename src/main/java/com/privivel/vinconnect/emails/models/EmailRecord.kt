/*
 * Holds one email as a model that Gson maps to server field names through the annotations, and
 * that can be passed between Android components as a Parcelable. Identity rests on messageId
 * alone. The from property reads and writes serverFrom through StringUtils.formatEmail. deepCopy
 * makes an independent copy by round-tripping the record through JSON.
 */
package com.privivel.vinconnect.emails.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.util.StringUtils
import java.util.Date

class EmailRecord(
    @Expose
    @SerializedName(value = "globalCustomerId") var customerId: Long = 0,
    @Expose var autoLeadId: Long = 0,
    @Expose var messageId: Long = 0,
    @Expose
    @SerializedName(value = "taskID") var taskId: Long = 0,
    @Expose
    @SerializedName(value = "toAddress", alternate = ["to"]) var to: String? = null,
    @Expose
    @SerializedName(value = "from") var serverFrom: String? = null,
    @Expose var subject: String? = null,
    @Expose var body: String? = null,
    @Expose
    @SerializedName(value = "messageTimeUtc") var messageTime: Date? = null,
) :
    Parcelable {
    /**
     * hashCode and equals agree on messageId only, so two unsent records that both keep the
     * default messageId 0 count as equal in sets and maps.
     */
    override fun hashCode(): Int {
        return messageId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is EmailRecord && other.messageId == messageId
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Has no backing field; both directions pass through formatEmail, so serverFrom holds the
     * formatted form whenever it is set through this property.
     */
    var from: String?
        get() = StringUtils.formatEmail(serverFrom)
        set(from) {
            serverFrom = StringUtils.formatEmail(from)
        }

    /**
     * Builds a new instance from the JSON form, so the copy shares no object with the original.
     */
    fun deepCopy(): EmailRecord {
        val json = Gson().toJson(this, EmailRecord::class.java)
        return Gson().fromJson(json, EmailRecord::class.java)
    }

    /**
     * The order must match createFromParcel exactly (four longs, four strings, then the Date), or
     * fields shift into the wrong slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(customerId)
        dest.writeLong(autoLeadId)
        dest.writeLong(messageId)
        dest.writeLong(taskId)
        dest.writeString(to)
        dest.writeString(serverFrom)
        dest.writeString(subject)
        dest.writeString(body)
        dest.writeSerializable(messageTime)
    }

    class Creator : Parcelable.Creator<EmailRecord> {
        override fun createFromParcel(source: Parcel): EmailRecord {
            // Arguments are positional in declaration order, mirroring writeToParcel; null strings
            // and a null Date read back as null.
            return EmailRecord(
                source.readLong(), source.readLong(), source.readLong(), source.readLong(),
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<EmailRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field because the Parcelable mechanism looks up CREATOR by that
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EmailRecord> = Creator()
    }
}
