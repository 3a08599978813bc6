/*
 * An LRU cache of bitmaps keyed by URL, where each entry is weighted by its byte size. The size
 * limit is either given directly or derived from the screen size.
 */
package com.privivel.vinconnect.net

import android.content.Context
import android.graphics.Bitmap

import androidx.collection.LruCache

class LruBitmapCache : LruCache<String, Bitmap> {

    constructor(maxSize: Int): super(maxSize)

    constructor(ctx: Context): this(getCacheSize(ctx))

    companion object {
        // On a 1080×1920 screen, 1080×1920×4 gives 8,294,400 bytes per screen, and ×3 gives
        // 24,883,200 bytes as the cache limit.
        fun getCacheSize(ctx: Context): Int {
            val displayMetrics = ctx.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            val screenHeight = displayMetrics.heightPixels
            // 4 bytes per pixel
            val screenBytes = screenWidth * screenHeight * 4

            // room for three screens' worth of bitmaps
            return screenBytes * 3
        }
    }

    /**
     * Entries are weighed in bytes (row stride times height), so maxSize is a byte budget and
     * eviction starts once the total exceeds it.
     */
    override fun sizeOf(key: String, value: Bitmap): Int {
        return value.rowBytes * value.height
    }

    fun getBitmap(url: String): Bitmap? {
        return get(url)
    }

    fun putBitmap(url: String, bitmap: Bitmap) {
        put(url, bitmap)
    }

    fun clear() { evictAll() }
}
