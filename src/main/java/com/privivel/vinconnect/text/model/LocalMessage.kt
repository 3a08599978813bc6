/*
 * A text message used in two formats: Gson JSON, where only @Expose fields count, and Android
 * Parcel, where writeToParcel and CREATOR must agree field by field. Building an instance first
 * makes messageInfo from the phone numbers. It then injects settings and builds associations from
 * the dealer and user ids in settings and from customerId and leadId. Both arrays are copies taken
 * at construction, so later changes to customerId or leadId reach the top-level JSON fields but
 * not Associations. Equality and hashing look only at message and dbId.
 */
package com.privivel.vinconnect.text.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import java.util.Date
import javax.inject.Inject

data class LocalMessage(@SerializedName(value = "content", alternate = ["message"])
                        @Expose
                        override var message: String?,
                        val fromPhoneNumber: TextPhoneNumber,
                        val toPhoneNumber: TextPhoneNumber,
                        @SerializedName(value = "attachments")
                        @Expose(deserialize = false)
                        override var attachments: Array<Attachment>?,
                        @SerializedName(value = "GlobalCustomerID")
                        @Expose
                        var customerId: Long,
                        @SerializedName(value = "AutoLeadID")
                        @Expose
                        var leadId: Long = 0L,
                        val dealerId: Long,
                        var customerName: String,
                        @SerializedName(value = "sentDateTimeUtc")
                        @Expose(serialize = false)
                        override var sentDate: Date? = null,
                        @SerializedName(value = "messageDirection")
                        @Expose(serialize = false)
                        override var direction: MessageDirection? = MessageDirection.OUTBOUND,
                        override var status: MessageStatus? = MessageStatus.NEW,
                        var dbId: Long = -1L,
                        override var headerRow: Boolean? = false) : Message {

    /**
     * Built once from the constructor's numbers; the single recipient is wrapped in a one-element
     * array to fit MessageInfo.
     */
    @SerializedName("MessageInfo")
    @Expose
    private val messageInfo = MessageInfo(fromPhoneNumber, arrayOf(toPhoneNumber))

    // Settings must be injected before the associations below read them
    init {
        VinConnect.instance.networkComponent.inject(this)
    }

    //This is an array of @Expose annotated classes to be serialized into json by GSON. We cannot
    //make it a #kotlin-get property, because GSON will ignore fields without a backing field
    //even if the field is annotated with @Expose. Our workaround is therefore to use a private
    //main class field backing field.
    @SerializedName("Associations")
    @Expose
    private val associations = arrayOf(CustomerAssociation("DealerID", settings.dealerId.toString()),
            CustomerAssociation("UserID", settings.userId.toString()),
            CustomerAssociation("GlobalCustomerID", customerId.toString()),
            CustomerAssociation("AutoLeadID", leadId.toString()))


    override fun describeContents(): Int = 0

    //Read and write should maintain the order of the fields
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Layout: message, from number, to number, attachments, customerId, leadId, dealerId,
        // customerName, sentDate, direction, status, dbId, headerRow.
        dest.writeString(message)
        fromPhoneNumber.writeToParcel(dest, flags)
        toPhoneNumber.writeToParcel(dest, flags)
        // Nullable fields get a presence flag first: null attachments write just 0, while three
        // attachments write 1, 3, then three parcelables.
        if (attachments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)

            //Write the number of attachments
            val relevantAttachments = attachments!!
            val attachmentSize = relevantAttachments.size
            dest.writeInt(attachmentSize)

            //Write each attachment individually
            for (i in 0 until attachmentSize) {
                // writeParcelable records each element's class, so the reader can rebuild it with
                // the class loader it supplies.
                dest.writeParcelable(relevantAttachments[i], flags)
            }
        }
        dest.writeLong(customerId)
        dest.writeLong(leadId)
        dest.writeLong(dealerId)
        dest.writeString(customerName)
        // writeSerializable also accepts null, and readSerializable gives null back, so sentDate
        // needs no presence flag.
        dest.writeSerializable(sentDate)
        if (direction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Enums are stored by name and rebuilt with valueOf, so renaming a constant makes
            // valueOf throw for data written under the old name.
            direction?.name?.let { dest.writeString(it) }
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            status?.name?.let { dest.writeString(it) }
        }
        dest.writeLong(dbId)
        if (headerRow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // headerRow uses two ints: the presence flag, then 1 for true or 0 for false.
            dest.writeInt(if (headerRow!!) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalMessage> {
            override fun createFromParcel(inParcel: Parcel): LocalMessage {
                val messageString = inParcel.readString()
                // The first number read was written from fromPhoneNumber and the second from
                // toPhoneNumber; they go back into those same positions.
                val leadPhoneNumber = TextPhoneNumber.CREATOR.createFromParcel(inParcel)
                val customerPhoneNumber = TextPhoneNumber.CREATOR.createFromParcel(inParcel)

                //Attachments next, which are two correlating fields
                val attachments: Array<Attachment>? =
                        if (inParcel.readInt() == 0) {
                            null
                        } else {
                            val attachmentSize: Int = inParcel.readInt()
                            // Fills exactly attachmentSize slots, each read with this class's
                            // loader; the cast changes only the declared element type.
                            @Suppress("UNCHECKED_CAST")
                            (Array<Attachment?>(attachmentSize) {
                                inParcel.readParcelable(LocalMessage::class.java.classLoader)
                            } as Array<Attachment>)
                        }

                //Integral types next
                val customerId = inParcel.readLong()
                val leadId = inParcel.readLong()
                val dealerId = inParcel.readLong()
                val customerName = inParcel.readString()
                val sentDate = inParcel.readSerializable() as Date?
                val direction: MessageDirection? =
                        if (inParcel.readInt() == 0) {
                            null
                        } else {
                            MessageDirection.valueOf(inParcel.readString() as String)
                        }
                val status: MessageStatus? =
                        if (inParcel.readInt() == 0) {
                            null
                        } else {
                            MessageStatus.valueOf(inParcel.readString() as String)
                        }
                val dbId = inParcel.readLong()
                val headerRow = if (inParcel.readInt() == 0) {
                    null
                } else {
                    inParcel.readInt() != 0
                }

                // This constructor call runs init again, so settings is injected anew and
                // associations is rebuilt from current settings rather than read from the parcel.
                // customerName was written from a non-null field, hence the assertion.
                return LocalMessage(messageString, leadPhoneNumber, customerPhoneNumber, attachments,
                        customerId, leadId, dealerId, customerName!!, sentDate, direction,
                        status, dbId, headerRow)
            }

            override fun newArray(size: Int): Array<LocalMessage?> = arrayOfNulls(size)
        }
    }

    /**
     * Filled by the inject call in init; having no initializer, it is not reset even though it is
     * declared after that block.
     */
    @Inject
    lateinit var settings: SharedPreferencesSettings

    /**
     * Hashes message and dbId, the two fields equals compares, so equal messages hash alike.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + dbId.hashCode()
        return result
    }

    /**
     * Replaces the data class equality, so phone numbers, ids and status are ignored: two unsaved
     * messages (dbId -1) with the same text are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LocalMessage) {
            return false
        }

        return other.message == message && other.dbId == dbId
    }
}
