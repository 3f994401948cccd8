package player.net

import kotlinx.coroutines.runBlocking
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

// Robolectric although nothing here needs Android: on the plain JVM, kotlinx.coroutines probes android.os.Build
// (on the test classpath) when an exception crosses a dispatcher, and its failed init breaks later Robolectric tests.
@RunWith(RobolectricTestRunner::class)
class PairingTest {
    private val server = StandInServer().start()
    private val api = ApiClient(OkHttpClient(), server.apiBase)

    @After
    fun stop() = server.stop()

    @Test
    fun aPairingIsPolledUntilConfirmedAndGivesCredentials() = runBlocking {
        val start = api.startPairing(device)
        // Null while the code is not yet confirmed.
        assertNull(api.pollPairing(start.pairingId, start.pollToken))

        val screenId = server.confirm(start.code, "Lobby")
        val paired = api.pollPairing(start.pairingId, start.pollToken)!!
        assertEquals(screenId, paired.screenId)
        assertEquals(server.apiBase, paired.apiBase)
        assertTrue(paired.accessToken!!.isNotEmpty() && paired.refreshToken!!.isNotEmpty())
    }

    @Test
    fun anExpiredCodeEndsPolling() = runBlocking {
        // A zero lifetime has the code expired by the first poll.
        server.pairingTtlS = 0
        val start = api.startPairing(device)
        try {
            api.pollPairing(start.pairingId, start.pollToken)
            // fail throws AssertionError, which the catch below does not take, so the test still
            // fails.
            fail("an expired pairing was polled")
        } catch (expected: PairingExpiredException) {
        }
    }

    @Test
    fun aRefusedPollFailsWithTheServersError() = runBlocking {
        val start = api.startPairing(device)
        try {
            api.pollPairing(start.pairingId, "not-the-poll-token")
            fail("a poll with a wrong token was answered")
        } catch (e: HttpException) {
            assertEquals(401, e.statusCode)
            // The message comes from the server's error body.
            assertEquals("unauthorized", e.errorMessage)
        }
    }

    @Test
    fun aGatewaysErrorPageFailsWithItsStatus() = runBlocking {
        MockWebServer().use { gateway ->
            repeat(3) { gateway.enqueue(MockResponse.Builder().code(502).body("Bad Gateway").build()) }
            gateway.start()
            val api = ApiClient(OkHttpClient(), gateway.url("/api/v1").toString())
            // Each call must turn the 502 into HttpException, whatever it would parse from a good
            // answer.
            for (call in listOf<suspend () -> Any?>({ api.startPairing(device) }, { api.pollPairing("p1", "t1") }, { api.downloadRelease(null, "r1") })) {
                try {
                    call()
                    fail("an error page was taken for an answer")
                } catch (e: HttpException) {
                    assertEquals(502 to "Bad Gateway", e.statusCode to e.errorMessage)
                }
            }
        }
    }

    companion object {
        /**
         * The Storage values are 1 GiB (1 shl 30) and 4 GiB (1 shl 32).
         */
        val device = DeviceInfo("15", 35, "Acme", "Box 1", "arm64-v8a", "1920x1080", "landscape", "UTC", "standard",
            listOf("video"), Codecs(1, "1080p", null, true), Storage(1L shl 30, 1L shl 32), null, emptyMap<String, String>())

        /** Pairs a new screen with the server and returns its credentials, as the pairing screen stores them. */
        fun pair(server: StandInServer, api: ApiClient): Credentials = runBlocking {
            val start = api.startPairing(device)
            server.confirm(start.code, "Lobby")
            // The poll right after confirming already returns credentials, so the non-null
            // assertion holds.
            val poll = api.pollPairing(start.pairingId, start.pollToken)!!
            Credentials(poll.screenId, poll.accessToken, poll.refreshToken, poll.apiBase, poll.wsUrl, "")
        }
    }
}
