/*
 * Names cache size presets and resolves each one to a megabyte count through memoryInMegabytes.
 */
package com.privivel.vinconnect.net.data

sealed class MemoryCacheSize {
    object Small : MemoryCacheSize()
    object Medium : MemoryCacheSize()
    data class Custom(val megaBites: Long) : MemoryCacheSize()

    /**
     * Small gives 50 and Medium 100; Custom returns its own megaBites value unchanged.
     */
    val memoryInMegabytes
        get() = when (this) {
            is Small -> SMALL_CACHE_DEFAULT
            is Medium -> MEDIUM_CACHE_DEFAULT
            is Custom -> megaBites
        }

    private companion object {
        const val SMALL_CACHE_DEFAULT = 50L
        const val MEDIUM_CACHE_DEFAULT = 100L
    }
}
