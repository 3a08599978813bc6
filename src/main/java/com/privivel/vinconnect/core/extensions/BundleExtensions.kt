/*
 * Converts a Bundle to a string map, turning missing or non-String values into an empty string,
 * and any map back into a Bundle through bundleOf.
 */
package com.privivel.vinconnect.core.extensions

import android.os.Bundle
import androidx.core.os.bundleOf

fun Bundle.convertToMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    keySet().forEach { key ->
        map[key] = getString(key) ?: ""
    }
    return map
}

fun Map<String, Any?>.toBundle() : Bundle = bundleOf(*this.toList().toTypedArray())
