/*
 * Holds a postal address with an optional preferred flag and writes it to a Parcel as eight
 * nullable strings followed by the flag. The flag uses the same presence-marker scheme as the
 * other models, and createFromParcel reads the values back in the identical order.
 */
package com.privivel.vinconnect.customers.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CustomerAddress (
    val type: String? = null,
    val street1: String? = null,
    val street2: String? = null,
    val city: String? = null,
    val stateOrProvince: String? = null,
    val postalCode: String? = null,
    val countyOrRegion: String? = null,
    val country: String? = null,
    val isPreferred: Boolean? = null
): Parcelable {

    override fun describeContents() = 0

    /**
     * The field order here is the wire format. Reordering either this method or createFromParcel
     * on its own would shift every later value into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(street1)
        dest.writeString(street2)
        dest.writeString(city)
        dest.writeString(stateOrProvince)
        dest.writeString(postalCode)
        dest.writeString(countyOrRegion)
        dest.writeString(country)

        // A null flag writes only 0, true writes 1,1 and false writes 1,0.
        if(isPreferred == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPreferred) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomerAddress> {
        override fun createFromParcel(source: Parcel): CustomerAddress {
            return CustomerAddress(
                type = source.readString(),
                street1 = source.readString(),
                street2 = source.readString(),
                city = source.readString(),
                stateOrProvince =  source.readString(),
                postalCode =  source.readString(),
                countyOrRegion =  source.readString(),
                country = source.readString(),
                isPreferred = if (source.readInt() == 0) {
                    null
                } else {
                    // Any non-zero value int maps to true, not only 1.
                    source.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<CustomerAddress?> = arrayOfNulls(size)

    }
}
