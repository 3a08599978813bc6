/*
 * Callback through which the inventory list reports the tapped item.
 */
package com.privivel.vinconnect.inventory

import com.privivel.vinconnect.inventory.model.InventoryListItem

interface InventoryClickListener {
    fun onInventoryClicked(inventoryItem: InventoryListItem)
}
