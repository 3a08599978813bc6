/*
 * Carries a request to reassign a customer to a new sales rep, annotated for Gson and implementing
 * Parcelable so it can move between Android components. The parcel stores bare values with no
 * names, so writeToParcel and CREATOR must use the same field order.
 */
package com.privivel.vinconnect.customers.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

class ChangeSalesRepRequest(@Expose
                            var dealerId: Long = 0,
                            @Expose
                            var requestingUserId: Long = 0,
                            @Expose
                            var customerId: Long,
                            @Expose
                            var currentSalesRepId: Long = 0,
                            @Expose
                            var newSalesRepId: Long,
                            @Expose
                            var triggerProcess: Boolean = true) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(dealerId)
        dest.writeLong(requestingUserId)
        dest.writeLong(customerId)
        dest.writeLong(currentSalesRepId)
        dest.writeLong(newSalesRepId)
        // Parcel has no boolean write here, so the flag goes out as 1 or 0 and is read back as
        // readInt() != 0.
        dest.writeInt(if (triggerProcess) 1 else 0)
    }

    override fun describeContents(): Int {
        // Nothing special such as a file descriptor is flattened, hence 0.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeSalesRepRequest> = object : Parcelable.Creator<ChangeSalesRepRequest> {
            override fun createFromParcel(parcel: Parcel): ChangeSalesRepRequest {
                // Reads in the exact order of writeToParcel: dealer, requesting user, customer,
                // current rep, new rep, then flag. Reordering either side would silently swap IDs.
                return ChangeSalesRepRequest(parcel.readLong(), parcel.readLong(), parcel.readLong(),
                                             parcel.readLong(), parcel.readLong(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ChangeSalesRepRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
