/*
 * Wraps an optional list of batch result items and flattens it into a Parcel as a presence flag,
 * then the item count, then each item's own block in order. createFromParcel reads that same
 * sequence back, so the two methods must change together.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class CustomerLeadBatchResult(
    @Expose
    val items: List<CustomerLeadBatchResultItem>?
) : Parcelable {
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (items == null) { parcel.writeInt(0) }
        else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach { item -> item.writeToParcel(parcel, flags) }
        }
    }



    companion object CREATOR : Parcelable.Creator<CustomerLeadBatchResult> {
        override fun createFromParcel(parcel: Parcel): CustomerLeadBatchResult {
            // A presence flag precedes the list size
            val listOfCustomerBatchResultItems: List<CustomerLeadBatchResultItem>? =
                when (parcel.readInt() != 0) {
                    true -> {
                        val listSize = parcel.readInt()
                        // Each item creator reads its fields straight from the parcel, so the
                        // count must match what writeToParcel wrote; for example, flag 1 and size
                        // 2 are followed by exactly two item blocks.
                        buildList(capacity = listSize) {
                            repeat(listSize) { add(CustomerLeadBatchResultItem.createFromParcel(parcel)) }
                        }
                    }
                        else -> { null }
            }
            return CustomerLeadBatchResult(items = listOfCustomerBatchResultItems)
        }

        override fun newArray(size: Int): Array<CustomerLeadBatchResult?> {
            return arrayOfNulls(size)
        }

    }
}
