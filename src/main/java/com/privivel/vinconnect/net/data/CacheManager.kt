/*
 * Contract for a keyed cache: put takes a fixed key or a function that produces one.
 */
package com.privivel.vinconnect.net.data

interface CacheManager {
    fun put(key: String? = null, calculateKey: (() -> String)? = null, item: CacheEntry)
    fun <T> get(key: String): T?
    fun clearCache()
}
