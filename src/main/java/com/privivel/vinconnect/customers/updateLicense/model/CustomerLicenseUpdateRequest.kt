/*
 * Parcelable request body that pairs user, dealer and contact ids with optional CustomerLicense
 * data. Expose marks each field for Gson when Gson filters on that annotation. writeToParcel and
 * createFromParcel must keep the same field order, including the presence flag in front of the
 * license.
 */
package com.privivel.vinconnect.customers.updateLicense.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.privivel.vinconnect.customers.model.CustomerLicense

data class CustomerLicenseUpdateRequest(
        @Expose val userId: Long = 0,
        @Expose val dealerId: Long = 0,
        @Expose val contactId: Long = 0,
        @Expose val licenseData: CustomerLicense? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeLong(dealerId)
        parcel.writeLong(contactId)
        // An int flag of 0 or 1 comes before the license so the reader knows whether
        // CustomerLicense data follows. A null license writes only the flag.
        if (licenseData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            licenseData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerLicenseUpdateRequest> {
        override fun createFromParcel(parcel: Parcel): CustomerLicenseUpdateRequest {
            return CustomerLicenseUpdateRequest(
                    userId = parcel.readLong(),
                    dealerId = parcel.readLong(),
                    contactId = parcel.readLong(),
                    licenseData = if (parcel.readInt() == 0) null else CustomerLicense.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CustomerLicenseUpdateRequest?> {
            return arrayOfNulls(size)
        }
    }
}
