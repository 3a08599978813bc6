/*
 * Serializable wrapper pairing an item list with a separately supplied count.
 */
package com.privivel.crm_storage.core

import kotlinx.serialization.Serializable

@Serializable
data class StandardItemsResponse<T>(val count: Int, val items: List<T>)
