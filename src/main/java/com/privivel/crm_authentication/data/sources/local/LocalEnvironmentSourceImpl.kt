/*
 * Reads environment data from the local machine: the process environment variables, and
 * authentication settings decoded from a JSON file in the working directory's env folder.
 */
package com.privivel.crm_authentication.data.sources.local

import com.privivel.crm_authentication.data.model.AuthenticationSettings
import com.privivel.crm_authentication.data.model.Environment
import com.privivel.crm_authentication.data.sources.EnvironmentSource
import com.privivel.crm_authentication.data.utils.FileHelper
import java.io.IOException

internal class LocalEnvironmentSourceImpl : EnvironmentSource {
    override suspend fun loadEnvironmentVariables(): Map<String, String> {
        System.getenv().let {
            return if (it != null) {
                it
            } else {
                mapOf()
            }
        }
    }

    /**
     * The path is built from user.dir and the lowercased env name, so a working dir of /app and a
     * name of Dev give /app/env/dev-settings.json; nothing here catches errors from FileHelper.
     */
    @Throws(IOException::class)
    override suspend fun loadSettingsForEnvironment(env: Environment): AuthenticationSettings {
        // get working dir
        val workingDir = System.getProperty("user.dir")
        // append env folder
        var path = workingDir + "/env/"
        // append <env>-settings.json
        path += "${env.name.lowercase()}-settings.json"
        println(path)

        // read the file and decode it into the settings
        return FileHelper().readFileAtPath<AuthenticationSettings>(path)
    }
}
