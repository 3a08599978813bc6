/*
 * Loads environment and SSO client settings from bundled JSON assets and tracks which environment
 * and client config are active. Construction picks a default, then applies any environment saved
 * in shared preferences. Later selections are saved back there, and the client config is re-chosen
 * by the current environment's name.
 */
package com.privivel.vinconnect.authentication.model

import android.content.Context

import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.util.EncryptionUtils
import com.privivel.vinconnect.util.readFromAssets

import timber.log.Timber

class ServerUrlRepo {
    /**
     * Each list is parsed from assets on construction, so the app instance must already be
     * available.
     */
    val envList: Array<ServerEnvironment> = Gson().fromJson(VinConnect.instance.readFromAssets("environments.json"), Array<ServerEnvironment>::class.java)
    val clientList: Array<AuthEnvironment> = Gson().fromJson(VinConnect.instance.readFromAssets("clientConfig.json"), Array<AuthEnvironment>::class.java)
    val authConfig: AuthConfig = Gson().fromJson(VinConnect.instance.readFromAssets("authConfig.json"), AuthConfig::class.java)
    private var envName: String = "Production"
    var currentEnv: ServerEnvironment = envList[0]
        /**
         * The JVM getter is renamed so it does not clash with the explicit getCurrentEnv() below.
         */
        @JvmName("currentEnvProperty") get
        private set
    var clientConfig = clientList[0].clientConfig[0]
        private set
    var authEnv: AuthEnvironment = clientList[0]
        private set

    init {
        with(clientList) {
            forEach { auth ->
                auth.clientConfig.forEach {
                    // Fills each clientSecret by decrypting its altSecret before any config is
                    // selected.
                    it.clientSecret = EncryptionUtils.decrypt(it.altSecret, true)
                }
            }
        }
        envName = "Production"
        // Lists are paired by index, so clientList must follow envList's order; the fold reports
        // whether any name matched.
        val envFound = envList.foldIndexed(false) { index, result, next ->
            if (envName == next.name) {
                currentEnv = envList[index]
                clientConfig = clientList[index].clientConfig[0]
                authEnv = clientList[index]
                true
            } else result
        }
        if (!envFound) if (Timber.treeCount != 0) Timber.e("(Error) Override environment $envName not found")

        val defaultEnv =
            PreferenceManager.getDefaultSharedPreferences(VinConnect.instance).getString("net:base_url", envName)!!
        // The saved value is a baseUrl, which updateEnvironment also matches; with nothing saved,
        // envName is looked up.
        currentEnv = updateEnvironment(defaultEnv)
        // Needed because updateEnvironment returns early without matching when the name is already
        // current, and its fallback does not match either.
        matchClientConfigToEnvironment()
    }

    // Also read in the Java getter form, getCurrentEnv(), by callers written in Kotlin.
    fun getCurrentEnv(): ServerEnvironment = currentEnv

    fun updateEnvironment(name: String): ServerEnvironment {
        if (name == currentEnv.name) return currentEnv
        with(envList) {
            forEach {
                if (it.name == name || it.baseUrl == name) {
                    currentEnv = it
                    envName = it.name
                    matchClientConfigToEnvironment()
                    PreferenceManager.getDefaultSharedPreferences(VinConnect.instance).edit()
                        .putString("net:base_url", it.baseUrl).apply()
                    return it
                }
            }
        }
        // Unknown names fall back to the first environment without saving it or rematching the
        // client config.
        currentEnv = envList[0]
        envName = currentEnv.name
        return currentEnv
    }

    private fun matchClientConfigToEnvironment() {
        for (current in clientList) {
            if (current.name == currentEnv.name) {
                authEnv = current
                clientConfig = authEnv.clientConfig[0]
                val defaultClientId =
                    PreferenceManager.getDefaultSharedPreferences(VinConnect.instance)
                        .getString("net:sso_client_id", "")!!
                // A saved client id is kept only if this environment lists it; otherwise
                // the environment's first client config is used.
                updateClientId(if (defaultClientId.isBlank()) authEnv.clientConfig[0].clientId else defaultClientId)
            }
        }
    }

    fun updateClientId(name: String): ClientConfig {
        for (auth in authEnv.clientConfig) {
            if (auth.clientId == name) {
                clientConfig = auth
                PreferenceManager.getDefaultSharedPreferences(VinConnect.instance).edit()
                    .putString("net:sso_client_id", clientConfig.clientId).apply()
                return clientConfig
            }
        }
        // An unlisted id leaves the current config in place and saves nothing.
        return clientConfig
    }

    fun urlFromPath(base: String, path: String): String {
        // Adds only the scheme, so path must start with a slash and base must be a bare host.
        return "https://$base$path"
    }

    fun urlFromBasePath(path: String): String {
        return urlFromPath(currentEnv.baseUrl, path)
    }
}
