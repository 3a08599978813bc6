/*
 * Pairs a screen name with an item id; data-class equality compares both fields.
 */
package com.privivel.vinconnect.util

data class BackStackItem(val screen: String, val itemId: Long)
