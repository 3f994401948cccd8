package app.command

import android.media.AudioManager
import androidx.activity.ComponentActivity
import cloud.veyli.player.VeyliApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import player.net.Credentials
import player.net.PairingTest
import server.StandInServer

/** The server link: REST heartbeats while the live link is down, and the live link itself. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VeyliApp::class)
class ServerLinkTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, stopped in
     * stop().
     */
    private val server = StandInServer().start()
    private val rig = CommandRig(server)
    private val versions = mutableListOf<String>()
    private val serverTimes = mutableListOf<Long>()

    /** The link as ServiceFactory 13 builds it; what it passes on is noted, manifest versions also go to the sync. */
    private val link = HeartbeatSession(rig.session, rig.http, rig.api, { PairingTest.device }, { null }, rig.commands,
        { version, windowMs -> versions += version; rig.sync.onServerVersion(version, windowMs) },
        { rig.sync.stateFlow.value.manifest?.version ?: "" }, { "playing" }, { serverTimes += it }, { null }, {}, { null })

    @After
    fun stop() = server.stop()

    @Test
    fun aHeartbeatRoundSendsResultsPassesOnTimeAndVersionAndRunsQueuedCommands() {
        // This result is kept back until the link sends it; the round below is expected to carry
        // it.
        val earlier = runBlocking { rig.commands.execute(rig.command("identify")) }
        // No live link to be had: heartbeats go over REST.
        val c = rig.session.credentials!!
        // Only the live link address changes; the REST base and tokens stay as paired.
        rig.session.credentials = Credentials(c.screenId, c.accessToken, c.refreshToken, c.apiBase, server.wsUrl + "/nowhere", c.screenName)
        // Level 100 should put the music stream at its maximum, as the last check shows.
        val queued = server.queueCommand(rig.screenId, "set_volume", """{"level":100}""")
        val version = server.publishContent("""{"playlists":[]}""", null)

        val running = GlobalScope.launch(Dispatchers.IO) { link.run() }
        // The result goes to the done list, then to the outbox: wait for the second.
        rig.awaitMain { rig.store.pendingOutbox().any { it.commandId == queued } }
        // Cancelled after the first round, so exactly one heartbeat reaches the server.
        running.cancel()

        val beat = server.heartbeats().single()
        assertEquals(listOf("rest", "playing"), listOf(beat.via, beat.str("playback_state")))
        assertEquals(listOf(earlier.commandId), server.commandResults().map { it.str("command_id") })
        // Only the earlier result went out this round; the new command's result still waits in the
        // outbox.
        assertEquals(listOf(queued), rig.store.pendingOutbox().map { it.commandId })
        assertEquals(1, serverTimes.size)
        assertEquals(listOf(version), versions)
        // The second field is true over REST and false over the live link; diagnostics shows true
        // as the HTTP fallback.
        assertEquals(Online(c.screenName, true), link.state.value)
        val audio = rig.app.getSystemService(AudioManager::class.java)!!
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun theLiveLinkGreetsBeatsRunsCommandsFollowsTheManifestAndUnpairsWhenRevoked() {
        // A one second interval lets heartbeats over the link arrive soon after the greeting.
        server.heartbeatIntervalS = 1
        // The sync runs first so a manifest exists; the link's later version must replace it.
        rig.sync.start(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        rig.awaitMain { rig.sync.stateFlow.value.manifest != null }
        val earlier = runBlocking { rig.commands.execute(rig.command("identify")) }

        val running = GlobalScope.launch(Dispatchers.IO) { link.run() }
        rig.awaitMain { link.state.value == Online("Lobby", false) }
        // The hello carried the result not sent yet; the welcome took it off the outbox.
        assertEquals("hello", server.messages().first().str("type"))
        // The result is paired with how it came, so one sent in the hello shows "hello" rather
        // than "ws".
        assertEquals(listOf(earlier.commandId to "hello"), server.commandResults().map { it.str("command_id") to it.via })
        assertTrue(rig.store.pendingOutbox().isEmpty())

        val identify = server.queueCommand(rig.screenId, "identify", """{"seconds":5}""")
        rig.awaitMain { server.commandResults().any { it.str("command_id") == identify } }
        assertEquals("ws", server.commandResults().single { it.str("command_id") == identify }.via)
        assertTrue(server.messages().any { it.str("type") == "command_ack" })
        // Heartbeats go over the link; each ack passes the server's time on, as the welcome did.
        rig.awaitMain { server.heartbeats().any { it.via == "ws" } && serverTimes.size >= 2 }

        val version = server.publishContent("""{"playlists":[]}""", null)
        rig.awaitMain { rig.sync.stateFlow.value.manifest?.version == version }
        assertTrue(version in versions)

        server.revoke(rig.screenId)
        // Revoking ends run() by itself; the link clears the credentials in memory and in the
        // stored prefs.
        rig.awaitMain { running.isCompleted }
        assertNull(rig.session.credentials)
        assertNull(rig.credentials.prefs.getString("creds", null))
    }
}
