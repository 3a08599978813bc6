/*
 * Contract for something that exposes a read-only integer count and can reset it.
 */
package com.privivel.vinconnect.core.interfaces

interface Countable {
    val count: Int
    fun clearCount()
}
