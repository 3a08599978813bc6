/*
 * A non-header row of a sectioned template list, carrying a template's id, name and category name.
 * All three fields are marked @Expose for Gson and written to a Parcel in declaration order, and
 * createFromParcel must read them back in that same order.
 */
package com.privivel.vinconnect.templates.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.privivel.vinconnect.core.interfaces.SectionItem

data class TemplateListItem(
        @Expose var templateId: Long = 0,
        @Expose var templateName: String? = null,
        @Expose var categoryName: String? = null
) : Parcelable, SectionItem<String> {
    override fun isHeader(): Boolean = false

    // List items carry no section value; the item is always null and ignores writes.
    override var item: String?
        get() = null
        set(value) { }

    /**
     * Does nothing, because isHeader always returns false for rows whatever is passed here.
     */
    override fun setIsHeader(isHeader: Boolean) { }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(templateId)
        dest.writeString(templateName)
        dest.writeString(categoryName)
    }

    companion object CREATOR : Parcelable.Creator<TemplateListItem> {
        override fun createFromParcel(parcel: Parcel): TemplateListItem {
            // Reads a long, a string and a string to match writeToParcel; a null name or category
            // comes back as null.
            return TemplateListItem(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<TemplateListItem?> {
            return arrayOfNulls(size)
        }
    }
}
