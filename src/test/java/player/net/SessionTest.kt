package player.net

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val server = StandInServer().start()
    private val http = OkHttpClient()
    private val store = CredentialStore(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    /** Pairs a screen whose first access token has 60 s left, so the session must refresh it before use. */
    private fun pairedNearExpiry(): Credentials {
        // The 60 s lifetime applies only to the tokens issued at pairing; back at 3600 s, the
        // refreshed token is good for an hour.
        server.accessTtlS = 60
        val credentials = PairingTest.pair(server, ApiClient(http, server.apiBase))
        server.accessTtlS = 3600
        store.saveCredentials(credentials)
        return credentials
    }

    @Test
    fun aTokenNearExpiryIsRefreshedOnceAndStored() = runBlocking {
        val paired = pairedNearExpiry()
        val session = Session(store) { ApiClient(http, it) }

        // Both callers wait for one refresh: the server refuses a refresh token that is used twice.
        val tokens = List(2) { async(Dispatchers.IO) { session.validToken() } }.awaitAll()
        assertNotEquals(paired.accessToken, tokens[0])
        assertEquals(tokens[0], tokens[1])
        // A new session reads the refreshed token back from the store, so it was saved.
        assertEquals(tokens[0], Session(store) { ApiClient(http, it) }.credentials!!.accessToken)
    }

    @Test
    fun aRefusedRefreshUnpairs() = runBlocking {
        val paired = pairedNearExpiry()
        // A revoked screen's refresh token is refused.
        server.revoke(paired.screenId)
        val session = Session(store) { ApiClient(http, it) }

        try {
            session.validToken()
            fail("a revoked screen got a token")
        } catch (expected: NotPairedException) {
        }
        assertNull(session.credentials)
        // The stored credentials are removed too, not only the session's copy.
        assertNull(store.prefs.getString("creds", null))
    }
}
