/*
 * Pairs a cached value with the epoch-millisecond time at which it expires.
 */
package com.privivel.vinconnect.net.data

data class CacheItem <T>(
    val item: T,
    val duration: Long
)
