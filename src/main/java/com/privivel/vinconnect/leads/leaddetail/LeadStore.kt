/*
 * Bundles a LeadInfo with the mark action chosen for it so the pair can be stored in a Bundle or
 * passed as a Parcelable. writeToParcel writes leadItem and then markLeadContext, and the Parcel
 * constructor reads them back in that same order.
 */
package com.privivel.vinconnect.leads.leaddetail

import android.os.Parcel
import android.os.Parcelable
import com.privivel.vinconnect.core.models.LeadInfo

class LeadStore : Parcelable {
    var leadItem: LeadInfo?
        private set
    /**
     * Null until setLeadContext or the second constructor supplies a value.
     */
    private var markLeadContext: MarkLeadContext?

    constructor(parcel: Parcel) {
        leadItem = parcel.readParcelable(LeadInfo::class.java.classLoader)
        markLeadContext = parcel.readParcelable(MarkLeadContext::class.java.classLoader)
    }

    constructor(leadItem: LeadInfo, markLeadContext: MarkLeadContext? = null) {
        this.leadItem = leadItem
        this.markLeadContext = markLeadContext
    }

    fun getLeadContext(): MarkLeadContext? {
        return markLeadContext
    }

    fun setLeadContext(leadContext: MarkLeadContext) {
        markLeadContext = leadContext
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in the Parcel constructor, or the fields come
        // back swapped.
        parcel.writeParcelable(leadItem, flags)
        parcel.writeParcelable(markLeadContext, flags)
    }

    override fun describeContents(): Int {
        leadItem?.describeContents()
        return 0
    }

    /**
     * Android looks up a Parcelable's creator through its static CREATOR field, which is why the
     * companion has this name.
     */
    companion object CREATOR : Parcelable.Creator<LeadStore> {
        override fun createFromParcel(parcel: Parcel): LeadStore {
            return LeadStore(parcel)
        }

        override fun newArray(size: Int): Array<LeadStore?> {
            return arrayOfNulls(size)
        }
    }
}
