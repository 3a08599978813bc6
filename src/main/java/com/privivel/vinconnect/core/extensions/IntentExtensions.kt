/*
 * Reads a Serializable or Parcelable extra from an Intent, using the typed getters on Android 13
 * (Tiramisu) and later and the deprecated untyped getters before it.
 */
package com.privivel.vinconnect.core.extensions

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import java.io.Serializable

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T: Serializable> Intent.getSerializable(key: String, mClass: Class<T>): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            getSerializableExtra(key, mClass)
        }
        else -> {
            (getSerializableExtra(key) as T?)
        }
    }
}

@Suppress("DEPRECATION")
fun <T: Parcelable> Intent.getParcelable(key: String, mClass: Class<T>): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            getParcelableExtra(key, mClass)
        }
        else -> {
            (getParcelableExtra<T>(key))
        }
    }
}
