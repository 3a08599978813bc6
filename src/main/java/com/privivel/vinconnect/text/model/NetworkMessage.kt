/*
 * Holds one text message as received from the network and lets it travel between Android
 * components as a Parcelable. Gson fills the annotated fields from the JSON keys named in
 * @SerializedName, while headerRow carries no Gson annotations. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. Nullable enums,
 * attachments and headerRow are each preceded by an int flag, 0 for null and 1 for a value, and
 * enums travel by constant name.
 */
package com.privivel.vinconnect.text.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

open class NetworkMessage(
        @Expose
        @SerializedName("messageID")
        val messageId: Long = -1,

        @Expose
        @SerializedName("body")
        override var message: String? = null,

        @Expose
        @SerializedName("dealerID")
        val dealerId: Long = -1,

        @Expose
        @SerializedName("name")
        val name: String? = null,

        @Expose
        @SerializedName("phoneNumber")
        val phoneNumber: String? = null,

        @Expose
        @SerializedName("timeStamp")
        override var sentDate: Date? = null,

        @Expose
        @SerializedName("status")
        override var status: MessageStatus? = null,

        @Expose
        @SerializedName("direction")
        override var direction: MessageDirection? = null,

        @Expose
        @SerializedName("attachments")
        override var attachments: Array<Attachment>? = null,

        override var headerRow: Boolean? = false
) : Message, Parcelable {

    /**
     * Identity rests on messageId alone, so messages with different bodies but the same id are
     * equal, and every message left at the default id of -1 equals every other such message.
     */
    override fun equals(other: Any?): Boolean = other is NetworkMessage && this.messageId == other.messageId

    /**
     * Derived from messageId only, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = messageId.hashCode()

    override fun describeContents() = 0

    override fun writeToParcel(outParcel: Parcel, flags: Int) {
        outParcel.writeLong(messageId)
        outParcel.writeString(message)
        outParcel.writeLong(dealerId)
        outParcel.writeString(name)
        outParcel.writeString(phoneNumber)
        // Written as Serializable, so a null date is allowed and comes back through
        // readSerializable.
        outParcel.writeSerializable(sentDate)
        // The local copy lets Kotlin smart-cast the mutable property to non-null inside the else
        // branch.
        val status = status
        // Flag 0 means null; flag 1 means the constant's name follows, which is the order the
        // reader checks.
        if(status == null) {
            outParcel.writeInt(0)
        } else {
            outParcel.writeInt(1)
            outParcel.writeString(status.name)
        }
        val direction = direction
        if(direction == null) {
            outParcel.writeInt(0)
        } else {
            outParcel.writeInt(1)
            outParcel.writeString(direction.name)
        }
        // Written as a flag, a count, then each element; for example, two attachments give 1, 2,
        // first, second.
        if(attachments == null) {
            outParcel.writeInt(0)
        } else {
            outParcel.writeInt(1)
            outParcel.writeInt(attachments!!.size)
            attachments!!.forEach {
                outParcel.writeParcelable(it, flags)
            }
        }
        // Uses two ints, a presence flag and then the value, so null gives 0 and true gives 1, 1.
        if (headerRow == null) {
            outParcel.writeInt(0)
        } else {
            outParcel.writeInt(1)
            outParcel.writeInt(if(headerRow!!) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<NetworkMessage> {
            override fun createFromParcel(inParcel: Parcel): NetworkMessage {
                // Each read must match the write order above, because one misplaced read shifts
                // every value that follows.
                val messageId = inParcel.readLong()
                val message = inParcel.readString()
                val dealerId = inParcel.readLong()
                val name = inParcel.readString()
                val phoneNumber = inParcel.readString()
                val sentDate = inParcel.readSerializable() as Date?
                val status: MessageStatus?
                if(inParcel.readInt() != 0) {
                    // valueOf throws IllegalArgumentException if the stored name is not a
                    // MessageStatus constant.
                    status = MessageStatus.valueOf(inParcel.readString()!!)
                } else {
                    status = null
                }
                val direction: MessageDirection?
                if(inParcel.readInt() != 0) {
                    direction = MessageDirection.valueOf(inParcel.readString()!!)
                } else {
                    direction = null
                }
                val attachments: Array<Attachment>?
                if(inParcel.readInt() != 0) {
                    val length = inParcel.readInt()
                    // Reads exactly length elements using NetworkMessage's class loader, and the
                    // !! throws if an element comes back null.
                    attachments = Array(length) { i ->
                        inParcel.readParcelable<Attachment>(NetworkMessage::class.java.classLoader)!!
                    }
                } else {
                    attachments = null
                }
                val headerRow: Boolean?
                if (inParcel.readInt() != 0) {
                    headerRow = inParcel.readInt() != 0
                } else {
                    headerRow = null
                }
                // Always builds a plain NetworkMessage, even though the class is open.
                return NetworkMessage(messageId, message, dealerId, name, phoneNumber, sentDate, status, direction, attachments, headerRow)
            }

            override fun newArray(size: Int): Array<out NetworkMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
