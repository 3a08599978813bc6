/*
 * Stores a value and a Long as a CacheEntry, handing them back as a CacheItem of whatever type the
 * caller requests.
 */
package com.privivel.vinconnect.leads.data.remote.model.cache

import com.privivel.vinconnect.net.data.CacheEntry
import com.privivel.vinconnect.net.data.CacheItem

/**
 * JvmName avoids a JVM clash between this property's getter and the overridden getItem().
 */
data class CacheEntryItem<T>(@get:JvmName("getItem_2") val item: T,
                             val duration: Long ) : CacheEntry {

    @Suppress("UNCHECKED_CAST")
    override fun <T> getItem(): CacheItem<T> = CacheItem(item as T, duration)

    override fun toString(): String = "CacheEntryItem(item=$item, duration=$duration)"
}
