/*
 * Tests the GenAI suggest-edits and enablement use cases over the app's repository and remote data
 * source, with Retrofit aimed at the server's base URL. The server is reset before each test, and
 * the requests the app made are read back from its texts.suggestions collection. The last test
 * aims a client at a port with no listener to check that network errors come back as failed
 * Results.
 */
package com.privivel.vinconnect.text.domain

import com.google.gson.GsonBuilder
import com.privivel.stubs.StandInServer
import com.privivel.vinconnect.repositories.comms.CommunicationsGenAiService
import com.privivel.vinconnect.text.data.TextMessageLocalDataSource
import com.privivel.vinconnect.text.data.TextMessageRepositoryImpl
import com.privivel.vinconnect.text.data.remote.TextMessageAPIService
import com.privivel.vinconnect.text.data.remote.TextMessageRemoteDataSourceImpl
import com.privivel.vinconnect.text.domain.model.ChannelType
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * GenAI "suggest edits": the use cases the conversation screen runs, over the app's
 * repository and remote data source, against the stand-in GenAI service.
 */
class SuggestEditsTest {
    /**
     * One shared server; clear resets its collections before every test.
     */
    private val server = StandInServer.instance

    // The service as TextMessageModule builds it: Gson that reads only @Expose fields.
    private val api = Retrofit.Builder().baseUrl(server.baseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
        .build().create(TextMessageAPIService::class.java)
    /**
     * The local source answers only whether marketing content is on, here always false.
     */
    private val repository = TextMessageRepositoryImpl(TextMessageRemoteDataSourceImpl(api), object : TextMessageLocalDataSource {
        override fun isGenMarketingContentEnabled() = false
    })

    @Before
    fun clear() = server.reset()

    @Test
    fun firstSuggestionOpensASessionThatLaterOnesRegenerateIn() = runBlocking {
        val suggest = GetSuggestEditsUseCase(repository)

        // A null session id starts a new session; the server returns the cleaned sentence.
        val first = suggest(null, "see you   tomorrow", 101, ChannelType.TEXT).getOrThrow()
        assertEquals("See you tomorrow.", first.content)
        // Passing the first result's sessionId back keeps the later suggestion in the same
        // session.
        val again = suggest(first.sessionId, "see you tomorrow at noon", 101, ChannelType.TEXT).getOrThrow()
        assertEquals(first.sessionId, again.sessionId)

        val sent = server.collection("texts.suggestions")
        // The first request carries no regenerate field; the later one sends it as the string
        // "true".
        assertNull(sent[0]["regenerate"])
        assertEquals("true", sent[1]["regenerate"])
    }

    @Test
    fun emptyTextIsRefusedAndGenAiFollowsTheDealerSwitch() = runBlocking {
        // A draft of only spaces yields a failure Result.
        assertTrue(GetSuggestEditsUseCase(repository)(null, "  ", 101, ChannelType.TEXT).isFailure)

        val enabled = GetGenAIEnabledUseCase(repository)
        assertTrue(enabled(101).getOrThrow())
        // Listing dealer 101 in texts.genAiDisabled turns the switch off for the very next call,
        // so no earlier answer is reused.
        server.collection("texts.genAiDisabled") += mutableMapOf("dealerId" to 101L)
        assertFalse(enabled(101).getOrThrow())
    }

    @Test
    fun theCommunicationsServiceReadsTheDealersGenAiSwitch() = runBlocking {
        val comms = Retrofit.Builder().baseUrl(server.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
            .build().create(CommunicationsGenAiService::class.java)
        assertEquals(true, comms.getDealerConfigurationByIdAsync(101).body()?.enabled)
    }

    @Test
    fun anUnreachableServiceGivesAFailureResult() = runBlocking {
        // Nothing listens on port 1 of the loopback address, so every call fails to connect; both
        // calls must return failure Results rather than throw.
        val down = Retrofit.Builder().baseUrl("http://127.0.0.1:1/").addConverterFactory(GsonConverterFactory.create())
            .build().create(TextMessageAPIService::class.java)
        val remote = TextMessageRemoteDataSourceImpl(down)
        assertTrue(remote.isGenAIEnabled(101).isFailure)
        assertTrue(GetSuggestEditsUseCase(TextMessageRepositoryImpl(remote, object : TextMessageLocalDataSource {
            override fun isGenMarketingContentEnabled() = false
        }))(null, "see you", 101, ChannelType.TEXT).isFailure)
    }
}
