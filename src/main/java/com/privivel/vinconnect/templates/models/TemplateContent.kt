/*
 * Holds a template's body and subject, both marked @Expose for Gson. Both are written to a Parcel
 * as two strings in the order createFromParcel reads them back.
 */
package com.privivel.vinconnect.templates.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.privivel.vinconnect.util.StringUtils

data class TemplateContent(
        @Expose var body: String? = null,
        @Expose var subject: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Recomputed on every read by passing body to StringUtils.getEditableHtml. It has no backing
     * field, so it is never parcelled and edits to body show up at once.
     */
    val editableBody: String
        get() = StringUtils.getEditableHtml(body)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(body)
        dest.writeString(subject)
    }

    companion object CREATOR : Parcelable.Creator<TemplateContent> {
        override fun createFromParcel(parcel: Parcel): TemplateContent {
            return TemplateContent(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TemplateContent?> {
            return arrayOfNulls(size)
        }
    }
}
