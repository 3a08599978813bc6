/*
 * Runs AuthenticationRepositoryImpl against the CRM server that StandInServer provides. start()
 * writes env/qa-settings.json into a fresh temporary directory and points user.dir at it, so the
 * disk source used by Variables reads that file. The file's credential fields hold variable names,
 * which the map given to Variables resolves to values. Each test builds its own repository and
 * calls getAccessSession, and stop() restores user.dir.
 */
package com.privivel.crm_authentication.data

import com.privivel.crm_authentication.data.model.AuthenticationSettings
import com.privivel.crm_authentication.data.model.Environment
import com.privivel.crm_authentication.data.sources.EnvironmentSource
import com.privivel.crm_authentication.data.sources.local.LocalEnvironmentSourceImpl
import com.privivel.stubs.AuthApi
import com.privivel.stubs.CrmServer
import com.privivel.stubs.StandInServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test

/** The library exchanges the credentials named by an environment's settings file for a JWT. */
class AuthenticationRepositoryTest {

    /** Environment variables as the deploy pipeline sets them; the settings file is read from disk. */
    private class Variables(private val vars: Map<String, String>) : EnvironmentSource {
        override suspend fun loadEnvironmentVariables() = vars
        /**
         * Only the variables come from the map; the settings are still read from disk, so this
         * works only after start() has moved user.dir.
         */
        override suspend fun loadSettingsForEnvironment(env: Environment): AuthenticationSettings =
            LocalEnvironmentSourceImpl().loadSettingsForEnvironment(env)
    }

    /**
     * DeployEnvironment "qa" matches the one settings file start() writes; only the password
     * differs between the tests.
     */
    private fun repository(password: String) = AuthenticationRepositoryImpl(
        environmentSource = Variables(mapOf(
            "DeployEnvironment" to "qa", "CRM_CLIENT" to AuthApi.CLIENT_ID, "CRM_SECRET" to AuthApi.CLIENT_SECRET,
            "CRM_USER" to "manager", "CRM_PASSWORD" to password,
        )),
    )

    @Test
    fun exchangesTheNamedCredentialsForAnAccessToken() = runBlocking {
        val session = repository("stand-in").getAccessSession()

        // verify returns a nullable result, so it is checked for null before its login claim is
        // read.
        val claims = AuthApi.verify(session.accessToken)
        assertNotNull(claims)
        assertEquals("manager", claims!!["login"])
        assertEquals("Bearer", session.tokenType)
    }

    @Test
    fun aRejectedPasswordFailsTheSession() {
        // The token endpoint answers with an error body that holds no access token.
        assertThrows(Exception::class.java) { runBlocking { repository("wrong").getAccessSession() } }
    }

    @Test
    fun anUnknownDeployEnvironmentFails() {
        // Only DeployEnvironment is set, and an unrecognised name must fail as
        // IllegalArgumentException rather than as any other error.
        val repository = AuthenticationRepositoryImpl(environmentSource = Variables(mapOf("DeployEnvironment" to "moon")))
        assertThrows(IllegalArgumentException::class.java) { runBlocking { repository.getAccessSession() } }
    }

    companion object {
        private val server: CrmServer get() = StandInServer.instance
        private lateinit var workingDir: String

        @BeforeClass @JvmStatic
        fun start() {
            workingDir = System.getProperty("user.dir")
            // createTempFile reserves a unique name; deleting that file and calling mkdirs turns
            // the name into a directory.
            val dir = File.createTempFile("crm-auth", "").apply { delete(); mkdirs(); deleteOnExit() }
            File(dir, "env").mkdirs()
            File(dir, "env/qa-settings.json").writeText("""{"authUrl":"${server.baseUrl}${AuthApi.ISSUER_PATH}/",
                "orchestrationUrl":"${server.baseUrl}","notificationsUrl":"${server.baseUrl}",
                "clientId":"CRM_CLIENT","clientSecret":"CRM_SECRET","username":"CRM_USER","password":"CRM_PASSWORD"}""")
            // user.dir is process-wide, so every later read in this JVM sees the temporary
            // directory until stop() restores it.
            System.setProperty("user.dir", dir.path)
        }

        @AfterClass @JvmStatic
        fun stop() {
            System.setProperty("user.dir", workingDir)
        }
    }
}
