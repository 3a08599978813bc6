/*
 * Holds one email or phone message row as Gson maps it from JSON, and lets Android pass it between
 * components as a Parcel. Gson fills the constructor properties through their @SerializedName
 * keys. writeToParcel flattens them in a fixed order, and the private Parcel constructor, reached
 * through CREATOR.createFromParcel, reads them back in exactly that order. The Parcel holds no
 * field names, so that shared order is the only thing tying each value to its property.
 */
package com.privivel.vinconnect.dashboard.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class DashboardEmailPhoneListItem (
        @Expose @SerializedName(value = "globalCustomerId") val globalCustomerID: Long?,
        @Expose @SerializedName(value = "salesPersonFullName") val salesPersonFullName: String?,
        @Expose @SerializedName(value = "customerFullName") val customerFullName: String?,
        @Expose @SerializedName(value = "vehicle") val vehicle: String?,
        @Expose @SerializedName(value = "autoLeadMessageId") val autoLeadMessageID: Long,
        @Expose @SerializedName(value = "autoLeadId") val autoLeadID: Long?,
        @Expose @SerializedName(value = "dealerId") val dealerID: Long?,
        @Expose @SerializedName(value = "messageTimeUtc") val messageTimeUTC: Date?,
        @Expose @SerializedName(value = "messageContent") val messageContent: String?,
        @Expose @SerializedName(value = "userId") val userID: Long?,
        @Expose @SerializedName(value = "leadMessageTypeId") val leadMessageTypeID: Long?,
        @Expose @SerializedName(value = "messageField1") val messageField1: String?,
        @Expose @SerializedName(value = "messageField2") val messageField2: String?,
        @Expose @SerializedName(value = "messageField3") val messageField3: String?,
        @Expose @SerializedName(value = "messageField4") val messageField4: String?,
        @Expose @SerializedName(value = "messageField5") val messageField5: String?,
        @Expose @SerializedName(value = "status") val status: String?,
        @Expose @SerializedName(value = "messageId") val messageID: Long?,
        @Expose @SerializedName(value = "createdUtc") val createdUTC: Date?,
        @Expose @SerializedName(value = "lastUpdatedUtc") val lastUpdatedUTC: Date?,
        @Expose @SerializedName(value = "lastEditByUserId") val lastEditByUserID: Long?,
        @Expose @SerializedName(value = "createdByUserId") val createdByUserID: Long?,
        @Expose @SerializedName(value = "emailReadCount") val emailReadCount: Int?,
        @Expose @SerializedName(value = "emailReadUtc") val emailReadUTC: Date?,
        @Expose @SerializedName(value = "flags") val flags: String?,
        @Expose @SerializedName(value = "messageContentFirst300") val messageContentFirst300: String?,
        @Expose @SerializedName(value = "fileName") val fileName: String?,
        @Expose @SerializedName(value = "dealerILMTemplateId") val dealerILMTemplateID: Long?
) : DashboardListItem(), Parcelable {

    // Android finds the Parcelable.Creator through a static field named CREATOR, which is why the
    // companion object carries that exact name.
    companion object CREATOR : Parcelable.Creator<DashboardEmailPhoneListItem> {
        override fun createFromParcel(parcel: Parcel): DashboardEmailPhoneListItem {
            return DashboardEmailPhoneListItem(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls. The framework fills the slots
         * itself.
         */
        override fun newArray(size: Int): Array<DashboardEmailPhoneListItem?> {
            return arrayOfNulls(size)
        }
    }

    // Zero sets no content flags, so the Parcel is not marked as holding file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable numbers are written as a presence flag (0/1) followed by the value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Example: globalCustomerID = 42 writes int 1 and then long 42. A null writes only int
            // 0, and the reader sees that 0 and skips readLong, so no stray long is left in the
            // stream.
            if (globalCustomerID == null) writeInt(0) else { writeInt(1); writeLong(globalCustomerID) }
            writeString(salesPersonFullName)
            writeString(customerFullName)
            writeString(vehicle)
            // autoLeadMessageID is the only non-null property, so it is written with a bare
            // writeLong and no presence flag. The reader likewise reads it with a single readLong.
            writeLong(autoLeadMessageID)
            if (autoLeadID == null) writeInt(0) else { writeInt(1); writeLong(autoLeadID) }
            if (dealerID == null) writeInt(0) else { writeInt(1); writeLong(dealerID) }
            // Dates go through writeSerializable, which handles null itself, so they need no
            // presence flag. The reader casts them back with as Date?.
            writeSerializable(messageTimeUTC)
            writeString(messageContent)
            if (userID == null) writeInt(0) else { writeInt(1); writeLong(userID) }
            if (leadMessageTypeID == null) writeInt(0) else { writeInt(1); writeLong(leadMessageTypeID) }
            writeString(messageField1)
            writeString(messageField2)
            writeString(messageField3)
            writeString(messageField4)
            writeString(messageField5)
            writeString(status)
            if (messageID == null) writeInt(0) else { writeInt(1); writeLong(messageID) }
            writeSerializable(createdUTC)
            writeSerializable(lastUpdatedUTC)
            if (lastEditByUserID == null) writeInt(0) else { writeInt(1); writeLong(lastEditByUserID) }
            if (createdByUserID == null) writeInt(0) else { writeInt(1); writeLong(createdByUserID) }
            // emailReadCount is an Int, so its value follows the flag as writeInt. The reader must
            // match it with readInt, not readLong, or every later field would be shifted.
            if (emailReadCount == null) writeInt(0) else { writeInt(1); writeInt(emailReadCount) }
            writeSerializable(emailReadUTC)
            // The qualifier is needed because the flags parameter of writeToParcel shadows the
            // flags property. Without it, this line would not compile, since an Int cannot be
            // passed to writeString.
            writeString(this@DashboardEmailPhoneListItem.flags)
            writeString(messageContentFirst300)
            writeString(fileName)
            if (dealerILMTemplateID == null) writeInt(0) else { writeInt(1); writeLong(dealerILMTemplateID) }
        }
    }

    // Reads fields in the same order writeToParcel wrote them. Any property added, removed or
    // reordered must change in both places at the same position, or later fields decode as the
    // wrong type or value.
    private constructor(parcel: Parcel) : this(
        globalCustomerID = if (parcel.readInt() == 0) null else parcel.readLong(),
        salesPersonFullName = parcel.readString(),
        customerFullName = parcel.readString(),
        vehicle = parcel.readString(),
        autoLeadMessageID = parcel.readLong(),
        autoLeadID = if (parcel.readInt() == 0) null else parcel.readLong(),
        dealerID = if (parcel.readInt() == 0) null else parcel.readLong(),
        messageTimeUTC = parcel.readSerializable() as Date?,
        messageContent = parcel.readString(),
        userID = if (parcel.readInt() == 0) null else parcel.readLong(),
        leadMessageTypeID = if (parcel.readInt() == 0) null else parcel.readLong(),
        messageField1 = parcel.readString(),
        messageField2 = parcel.readString(),
        messageField3 = parcel.readString(),
        messageField4 = parcel.readString(),
        messageField5 = parcel.readString(),
        status = parcel.readString(),
        messageID = if (parcel.readInt() == 0) null else parcel.readLong(),
        createdUTC = parcel.readSerializable() as Date?,
        lastUpdatedUTC = parcel.readSerializable() as Date?,
        lastEditByUserID = if (parcel.readInt() == 0) null else parcel.readLong(),
        createdByUserID = if (parcel.readInt() == 0) null else parcel.readLong(),
        emailReadCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        emailReadUTC = parcel.readSerializable() as Date?,
        flags = parcel.readString(),
        messageContentFirst300 = parcel.readString(),
        fileName = parcel.readString(),
        dealerILMTemplateID = if (parcel.readInt() != 0) parcel.readLong() else null
    )

}
