/*
 * A header entry for a sectioned list. It always reports itself as a header and exposes its title
 * through item. It travels in a Parcel as that one string.
 */
package com.privivel.vinconnect.templates.models

import android.os.Parcel
import android.os.Parcelable
import com.privivel.vinconnect.core.interfaces.SectionItem

class TemplateCategory(private var headerTitle: String? = "") : SectionItem<String>, Parcelable {
    override fun isHeader(): Boolean = true

    override var item: String?
        get() = headerTitle
        set(value) { headerTitle = value }

    /**
     * Empty on purpose, because isHeader is fixed at true, so calls here change nothing.
     */
    override fun setIsHeader(isHeader: Boolean) { }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerTitle)
    }

    companion object CREATOR : Parcelable.Creator<TemplateCategory> {
        override fun createFromParcel(parcel: Parcel): TemplateCategory {
            return TemplateCategory(parcel.readString())
        }

        override fun newArray(size: Int): Array<TemplateCategory?> {
            return arrayOfNulls(size)
        }
    }
}
