package com.privivel.vinconnect.customers.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

/**
 * Model class holding the dealer's billing aliases and billing codes
 *
 */
data class BuyingSignalsDealerBillingCodes(
    @Expose
    var billingAliases: List<String>,
    @Expose
    var billingCodes: List<String>
) : Parcelable {

    /**
     * Function to check if billing code supplied is available for the dealer
     *
     * @param billingCode
     * @return Returns true if billing code exists
     */
    fun isBillingCodeEnabled(billingCode: String?): Boolean {
        // Exact, case-sensitive match; a null code returns false unless the list itself holds
        // null.
        return billingCodes.contains(billingCode)
    }

    override fun describeContents() = 0

    /**
     * Lists are written aliases first, then codes, and CREATOR must read them back in that same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(billingAliases)
        dest.writeStringList(billingCodes)
    }

    companion object {

        /**
         * Billing code that turns on buying signals, checked through isBillingCodeEnabled.
         */
        const val BILLING_CODE_BUYING_SIGNALS = "SVC-AUTOINTEL"

        @JvmField
        val CREATOR: Parcelable.Creator<BuyingSignalsDealerBillingCodes> =
            object : Parcelable.Creator<BuyingSignalsDealerBillingCodes> {
                // createStringArrayList returns a nullable list, so a null written list reaches
                // the non-null constructor parameter.
                override fun createFromParcel(source: Parcel): BuyingSignalsDealerBillingCodes =
                    BuyingSignalsDealerBillingCodes(
                        source.createStringArrayList(),
                        source.createStringArrayList()
                    )

                override fun newArray(size: Int): Array<BuyingSignalsDealerBillingCodes?> =
                    arrayOfNulls(size)
            }
    }
}
