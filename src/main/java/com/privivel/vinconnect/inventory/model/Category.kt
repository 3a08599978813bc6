/*
 * Declares a sealed interface whose implementations each expose a category string.
 */
package com.privivel.vinconnect.inventory.model

sealed interface Category {

    val category: String
}
