/*
 * Tests DealerWorker's dealer configuration cache against a CrmServer shared by the whole class.
 * Before each test, a user with two dealerships is written to preferences, a session is written to
 * encrypted credential storage, and the server is reset. Both tests then count configuration
 * requests in the server's log. One request fills the cache for every dealership, and later
 * lookups add none. Once the configuration is marked stale, the next lookup requests it again.
 */
package com.privivel.vinconnect.repositories.dealer

import com.privivel.crm_authentication.domain.model.UserCredential
import com.privivel.crm_authentication.domain.model.UserDealerContext
import com.privivel.crm_authentication.domain.model.UserSession
import com.privivel.stubs.CrmServer
import com.privivel.vinconnect.FakeAndroidKeyStore
import com.privivel.vinconnect.authentication.model.Dealer
import com.privivel.vinconnect.core.CoreModule
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.leads.repository.DealerWorker
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The dealer configuration refresh (and the configuration read at start): one request fetches the configuration
 * of every dealership of the user from the stand-in CRM; later reads come from the cache until a
 * push marks it stale.
 */
@RunWith(RobolectricTestRunner::class)
class DealerConfigurationRefreshTest {
    companion object {
        /**
         * Created on first use and kept for the whole class, so the reset in setup is what
         * isolates the tests from each other.
         */
        private val server: CrmServer by lazy { CrmServer.trustInThisJvm(); CrmServer().start() }
        /**
         * The server logs requests as method and path, so configuration requests are counted by
         * exact string match.
         */
        private const val CONFIG_PATH = "GET /Vin.Api.Mobile.Orchestration/Dealer/Configuration"
    }

    /**
     * Kept so that tests can read back the configurations the worker cached.
     */
    private lateinit var settings: SharedPreferencesSettings

    /** A signed-in salesperson of two dealerships, with a session token the stand-in accepts. */
    @Before
    fun signedIn() {
        FakeAndroidKeyStore.install()
        // Clears the server's data and request log, so each test's request count starts from zero.
        server.reset()
        val app = RuntimeEnvironment.getApplication()
        settings = SharedPreferencesSettings(app).apply {
            setUserId(5)
            setDealerId(7)
            setDealers(arrayOf(Dealer(7, "Riverside Motors"), Dealer(8, "Hillside Auto")))
        }
        // One hour ahead, so the session stays valid for the whole test.
        val expires = System.currentTimeMillis() + 3_600_000
        val credential = UserCredential(
            value = "", expiration = expires,
            userSession = UserSession("test-access-token", "test-refresh-token", "test-id-token", expires),
            currentDealerContext = UserDealerContext(userId = 5, dealerId = 7)
        )
        // Serialized to JSON and written through the encrypted preferences that CoreModule
        // provides, the store the app reads the session from.
        SecureCredentialStorage(CoreModule().providesEncryptedPreferences(app)).credentials = Json.encodeToString(credential)
    }

    private fun configRequests() = server.requests.count { it == CONFIG_PATH }

    @Test
    fun `all dealerships are fetched in one request and then served from the cache`() = runBlocking {
        // Only dealer 8 is seeded here, yet dealer 7's lookup below still expects topic dealer_7.
        server.collection("dealerConfigurations") += mutableMapOf<String, Any?>(
            "version" to 3L, "dealerId" to 8L, "topic" to "dealer_8", "toggles" to mutableListOf<Any>(),
            "history" to mutableListOf<Any>()
        )
        val hillside = DealerWorker().getDealerConfigurationByIdAsync(8)
        assertEquals(3L, hillside?.version)
        assertEquals("dealer_8", hillside?.topic)
        // The first lookup made exactly one request.
        assertEquals(1, configRequests())

        val riverside = DealerWorker().getDealerConfigurationByIdAsync(7)
        assertEquals("dealer_7", riverside?.topic)
        // Still one request: dealer 7 came back in the same response and is answered from the
        // cache.
        assertEquals(1, configRequests())
        // Both dealerships' topics are stored in settings, where push topic registration reads
        // them.
        assertTrue(settings.dealerConfigurations!!.getTopicsForRegistration().toList().containsAll(listOf("dealer_7", "dealer_8")))
    }

    @Test
    fun `a stale cache is fetched again`() = runBlocking {
        DealerWorker().getDealerConfigurationByIdAsync(7)
        // Marking the cache stale makes the next lookup fetch again, which gives a second request.
        DealerWorker().setConfigurationToStale()
        DealerWorker().getDealerConfigurationByIdAsync(7)
        assertEquals(2, configRequests())
    }
}
