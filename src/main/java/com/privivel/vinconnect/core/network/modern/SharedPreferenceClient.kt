/*
 * Keeps a list of message strings as one JSON array in the app's private preferences file under
 * the whatsNewConfig key. Adding a message reads the whole array, appends one entry and writes it
 * back. With a null context, reads yield an empty array and writes do nothing.
 */
package com.privivel.vinconnect.core.network.modern

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

class SharedPreferenceClient constructor(val context: Context?) {

    private fun prefs(): SharedPreferences? = context?.run { getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE) }

    private fun getStringValue(key: String, defValue: String? = null): String? = prefs()?.getString(key, defValue)
    private fun setStringValue(key: String, value: String?) = prefs()?.edit()?.putString(key, value)?.apply()

    private fun getStringSetValue(key: String, defValue: Set<String>? = null): Set<String>? = prefs()?.getStringSet(key, defValue)
    private fun setStringSetValue(key: String, value: Set<String>?) = prefs()?.edit()?.putStringSet(key, value)?.apply()

    fun getStoredMessages(): Array<String> {
        val value = getStringValue(RemoteConfigConstants.whatsNewConfig)
        // A missing key gives a null string, which Gson turns into null, so the result falls back
        // to an empty array.
        return Gson().fromJson(value, Array<String>::class.java) ?: arrayOf()
    }

    fun addMessage(message: String) {
        val newMessages = getStoredMessages().toMutableList().apply {
            add(message)
        }
        // Duplicates are kept, so the stored list only grows.
        val newValue = Gson().toJson(newMessages.toTypedArray())
        setStringValue(RemoteConfigConstants.whatsNewConfig, newValue)
    }

}
