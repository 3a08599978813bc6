/*
 * Abstraction for a cached value that returns a typed CacheItem, or null.
 */
package com.privivel.vinconnect.net.data

interface CacheEntry {
    fun <T> getItem(): CacheItem<T>?
}
