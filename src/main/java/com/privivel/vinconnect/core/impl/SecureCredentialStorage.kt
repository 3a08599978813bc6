/*
 * Stores an auth state string and a credentials string in the injected EncryptedSharedPreferences
 * under fixed keys, exposing each as a read-write property; clear blanks both.
 */
package com.privivel.vinconnect.core.impl

import androidx.security.crypto.EncryptedSharedPreferences
import javax.inject.Singleton

@Singleton
class SecureCredentialStorage(private val encryptedSharedPreferences: EncryptedSharedPreferences) {

    companion object {
        private const val KEY_AUTH_STATE = "key:auth_state"
        private const val KEY_CREDENTIALS = "key:credentials"
    }

    /**
     * A missing key reads as an empty string, so an unset value and a cleared one look the same.
     */
    var authState: String
        get() = encryptedSharedPreferences.getString(KEY_AUTH_STATE, "") ?: ""
        set(value) {
            // apply() updates the in-memory values at once and writes them to disk in the
            // background.
            encryptedSharedPreferences.edit().putString(KEY_AUTH_STATE, value).apply()
        }

    var credentials: String
        get() = encryptedSharedPreferences.getString(KEY_CREDENTIALS, "") ?: ""
        set(value) {
            encryptedSharedPreferences.edit().putString(KEY_CREDENTIALS, value).apply()
        }

    /**
     * Writes empty strings rather than removing the keys.
     */
    fun clear() {
        authState = ""
        credentials = ""
    }

}
