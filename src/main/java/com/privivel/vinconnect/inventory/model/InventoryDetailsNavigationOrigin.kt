/*
 * Defines a closed set of four parcelable singleton origins, which can be written to a Parcel and
 * matched exhaustively in a when expression.
 */
package com.privivel.vinconnect.inventory.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class InventoryDetailsNavigationOrigin() : Parcelable {

    @Parcelize
    object FromInventoryList : InventoryDetailsNavigationOrigin()

    @Parcelize
    object FromVinScanner : InventoryDetailsNavigationOrigin()

    @Parcelize
    object FromLeadVehicles : InventoryDetailsNavigationOrigin()

    @Parcelize
    object FromCustomerDetailsVehicles : InventoryDetailsNavigationOrigin()
}
