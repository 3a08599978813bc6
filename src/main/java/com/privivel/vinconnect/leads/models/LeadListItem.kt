/*
 * Holds one row of a lead list, filled by Gson from JSON and passed between Android components as
 * a Parcel. Gson reads every field, but only contactId is marked for output, so serializing an
 * instance sends just the customer id. The Parcel constructor and writeToParcel must handle the
 * fields in the same order, and each nullable field except the Strings and the date is preceded by
 * a 0/1 presence flag. compareTo orders items newest first by creation date. equals and hashCode
 * compare all fields except name.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.core.models.Name
import com.privivel.vinconnect.util.StringUtils
import java.util.Date
import java.util.Objects

/**
 * Each property maps a JSON key to a field name, for example globalCustomerId to contactId. Every
 * field has a default, so Gson and callers can build a partly filled item.
 */
data class LeadListItem(
    @SerializedName(value = "globalCustomerId") @Expose
    var contactId: Long = 0,

    @SerializedName(value = "autoLeadId") @Expose(serialize = false)
    var leadId: Long? = null,

    @SerializedName(value = "name") @Expose(serialize = false)
    var name: Name? = null,

    @SerializedName(value = "leadStatus") @Expose(serialize = false)
    var leadStatus: String? = null,

    @SerializedName(value = "leadStatusType") @Expose(serialize = false)
    var leadStatusType: LeadStatus? = null,

    @SerializedName(value = "leadSource") @Expose(serialize = false)
    var leadSource: String? = null,

    @SerializedName(value = "createdUtc") @Expose(serialize = false)
    var leadCreated: Date? = null,

    @SerializedName(value = "year") @Expose(serialize = false)
    var year: Int? = null,

    @SerializedName(value = "make") @Expose(serialize = false)
    var make: String? = null,

    @SerializedName(value = "model") @Expose(serialize = false)
    var model: String? = null,

    @SerializedName(value = "trim") @Expose(serialize = false)
    var trim: String? = null,

    @SerializedName(value = "leadType") @Expose(serialize = false)
    var leadType: LeadTypes? = null,

    @SerializedName(value = "isHot") @Expose(serialize = false)
    var isHot: Boolean = false,

    @SerializedName(value = "isOnShowroom") @Expose(serialize = false)
    var isOnShowroom: Boolean = false,

    @SerializedName(value = "customerFirstName") @Expose(serialize = false)
    var firstName: String? = null,

    @SerializedName(value = "customerLastName") @Expose(serialize = false)
    var lastName: String? = null,

    @SerializedName(value = "groupCategory") @Expose(serialize = false)
    var category: String? = null
) : Parcelable, Comparable<LeadListItem> {

    // Reads values in exactly the order writeToParcel writes them, so any added field must be
    // placed at the same position in both. A flag of 0 means null, and the value that follows is
    // skipped.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else Name.CREATOR.createFromParcel(
            parcel
        ),
        parcel.readString(),
        if (parcel.readInt() == 0) null else LeadStatus.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        if (parcel.readInt() == 0) null else (parcel.readInt() as Int),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<LeadTypes>().createFromParcel(
            parcel
        ),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // Builds the display name from firstName and lastName joined by a space, not from the name
    // object.
    fun getFormattedName(): String {
        return StringUtils.join(" ", firstName, lastName)
    }

    // A year that is null or 0 is passed to the join as null instead of "0". For example, year
    // 2019 with a make and a model gives "2019", the make and the model joined by spaces.
    fun getVehicle(): String {
        return StringUtils.join(" ", if (this.year == null || this.year == 0) null else this.year.toString(), this.make, this.model)
    }

    // The argument order is reversed, so a later leadCreated sorts first. The result is 0 when the
    // other item has no date. A non-null date on the other item requires this item's date to be
    // non-null too.
    override fun compareTo(other: LeadListItem): Int {
        return other.leadCreated?.compareTo(leadCreated!!) ?: 0
    }

    // name is not compared, so two items that differ only in name are equal. The derived formatted
    // name is checked along with firstName and lastName.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || javaClass != other.javaClass) return false

        val other: LeadListItem = other as LeadListItem

        return this.contactId == other.contactId
                && this.isHot == other.isHot
                && this.isOnShowroom == other.isOnShowroom
                && this.leadId == other.leadId
                && this.getFormattedName() == other.getFormattedName()
                && this.leadStatus == other.leadStatus
                && this.leadStatusType == other.leadStatusType
                && this.leadSource == other.leadSource
                && this.leadCreated == other.leadCreated
                && this.year == other.year
                && this.make == other.make
                && this.model == other.model
                && this.trim == other.trim
                && this.leadType == other.leadType
                && this.firstName == other.firstName
                && this.lastName == other.lastName
                && this.category == other.category
    }

    // Hashes the same fields that equals compares, also leaving out name, so equal items get equal
    // hashes.
    override fun hashCode(): Int {
        return Objects.hash(contactId,
            leadId,
            getFormattedName(),
            leadStatus,
            leadStatusType,
            leadSource,
            leadCreated,
            year,
            make,
            model,
            trim,
            leadType,
            isHot,
            isOnShowroom,
            firstName,
            lastName,
            category)
    }

    override fun toString(): String {
        return "LeadListItem(contactId=$contactId, leadId=$leadId, name=$name, leadStatus=$leadStatus, leadStatusType=$leadStatusType, leadSource=$leadSource, leadCreated=$leadCreated, year=$year, make=$make, model=$model, trim=$trim, leadType=$leadType, isHot=$isHot, isOnShowroom=$isOnShowroom, firstName=$firstName, lastName=$lastName, category=$category)"
    }

    override fun describeContents(): Int {
        return 0
    }

    // Format: contactId, then flag and leadId, flag and name, the status string, flag and the
    // status enum name, the source, the date, flag and year, make, model, trim, flag and leadType,
    // the two booleans as 0/1 ints, then the three strings.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(contactId)
        leadId.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(leadId!!)
            }
        }
        name.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                name!!.writeToParcel(dest, flags)
            }
        }
        dest.writeString(leadStatus)
        // The enum is written as its constant name and read back with valueOf, so renaming a
        // constant breaks items that are already parcelled.
        if (leadStatusType == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(leadStatusType!!.name)
        }
        dest.writeString(leadSource)
        // The date goes through Java serialization, which handles null by itself, so it needs no
        // presence flag.
        dest.writeSerializable(leadCreated)
        year.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(year!!)
            }
        }
        dest.writeString(make)
        dest.writeString(model)
        dest.writeString(trim)
        if (leadType == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            leadType!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isHot) 1 else 0)
        dest.writeInt(if (isOnShowroom) 1 else 0)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(category)
    }

    // The named companion supplies the static CREATOR that Android needs to rebuild items and
    // arrays from a Parcel.
    companion object CREATOR : Parcelable.Creator<LeadListItem> {
        override fun createFromParcel(parcel: Parcel): LeadListItem {
            return LeadListItem(parcel)
        }

        override fun newArray(size: Int): Array<LeadListItem?> {
            return arrayOfNulls(size)
        }
    }
}
