/*
 * Three plain constants with no extra data, one of them None.
 */
package com.privivel.vinconnect.inventory.model

enum class InventoryDetailsMenuTitleType {
    None,
    SetAsPrimary,
    AddAsVehicleOfInterest
}
