/*
 * Stores CacheEntry objects in an Android LruCache and expires them lazily, only when they are
 * read.
 */
package com.privivel.vinconnect.net.data

import android.util.LruCache
import kotlinx.datetime.Clock

class CacheManagerImpl(
    private val maxSize: Int = MemoryCacheSize.Small.memoryInMegabytes.toInt(),
): CacheManager {

    /**
     * No sizeOf override is given, so maxSize counts entries: the Small default allows 50 entries.
     */
    private val lruCache = LruCache<String, CacheEntry>(maxSize)

    override fun put(key: String?, calculateKey: (() -> String)?, item: CacheEntry) {
        // calculateKey takes precedence over key, and key over item.toString(); key "a" with
        // calculateKey returning "b" stores under "b".
        val cacheKey = calculateKey?.invoke() ?: key ?: item.toString()

        lruCache.put(cacheKey, item)
    }

    override fun <T> get(key: String): T? {
        val item = lruCache[key]?.getItem<T>() ?: return null
        // duration holds the expiry time in epoch milliseconds
        if (item.duration < Clock.System.now().toEpochMilliseconds()) {
            lruCache.remove(key)
            return null
        }
        return item.item
    }

    override fun clearCache() {
        lruCache.evictAll()
    }

    companion object {
        const val CACHE_TIME_MINUTES = 5
    }
}
