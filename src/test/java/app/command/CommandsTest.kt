package app.command

import android.app.AlarmManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInstaller
import android.media.AudioManager
import androidx.activity.ComponentActivity
import app.kiosk.Identify
import cloud.veyli.player.MainActivity
import cloud.veyli.player.VeyliApp
import cloud.veyli.player.device.VeyliAdminReceiver
import app.updater.InstallResultReceiver
import java.io.File
import java.lang.ref.WeakReference
import java.nio.file.Files
import java.time.Instant
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import player.net.CommandResult
import player.net.PlayerCommand
import server.StandInServer

/** Each remote command type run through the command handler, with the server's stand-in behind it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VeyliApp::class)
class CommandsTest {
    private val server = StandInServer().start()
    private val rig = CommandRig(server)

    @After
    fun stop() = server.stop()

    /**
     * For commands that don't need the main looper to turn.
     */
    private fun run(command: PlayerCommand): CommandResult = runBlocking { rig.commands.execute(command) }

    /** Runs [command] off the main thread while the main looper turns, as commands needing it run in the app. */
    private fun runPumping(command: PlayerCommand): CommandResult {
        // On IO, so the test thread is free to turn the main looper.
        val result = GlobalScope.async(Dispatchers.IO) { rig.commands.execute(command) }
        rig.awaitMain { result.isCompleted }
        return runBlocking { result.await() }
    }

    /**
     * The result names its upload by upload_key; the server returns what was stored under it.
     */
    private fun uploaded(result: CommandResult) = server.upload(result.result!!.jsonObject["upload_key"]!!.jsonPrimitive.content)!!

    @Test
    fun stopResumeDisplayBrightnessVolumeAndIdentifyChangeWhatTheScreenShows() {
        run(rig.command("stop_playback", """{"mode":"message","message":"Back soon"}"""))
        assertEquals(listOf(true, "message", "Back soon"), rig.controls.state.value.let { listOf(it.stopped, it.stopMode, it.stopMessage) })
        run(rig.command("resume_playback"))
        run(rig.command("display_power", """{"on":false}"""))
        run(rig.command("set_brightness", """{"level":150}"""))
        // Brightness 150 is capped at 100.
        rig.controls.state.value.let { assertEquals(listOf(false, true, 100), listOf(it.stopped, it.displayOff, it.brightness)) }

        val audio = rig.app.getSystemService(AudioManager::class.java)!!
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        assertEquals("succeeded", run(rig.command("set_volume", """{"level":50}""")).status)
        // Rounded to the nearest step: with a max of 15, 50% gives (750 + 50) / 100 = 8.
        assertEquals((50 * max + 50) / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals("params.level required", run(rig.command("set_volume")).error)

        val before = System.currentTimeMillis()
        run(rig.command("identify", """{"seconds":1}"""))
        val shown: Identify = rig.kiosk.identifyOverlay.value!!
        assertEquals(rig.screenId, shown.screenId)
        // The overlay lasts at least 3 s though 1 s was asked.
        assertTrue(shown.untilMs >= before + 3_000)
        // Each result is kept as done and waits in the outbox for the server.
        assertEquals(7, rig.store.pendingOutbox().size)
    }

    @Test
    fun reloadContentFetchesTheManifestAndClearCacheWipesAndSyncsAgain() {
        val folder = Files.createTempDirectory("content").toFile()
        // 5 000 bytes, published under the manifest's file name a.png.
        File(folder, "a.png").writeBytes(ByteArray(5_000) { it.toByte() })
        val version = server.publishContent("""{"media":[{"id":"m1","type":"image","file":"a.png"}]}""", folder)

        run(rig.command("reload_content"))
        assertEquals(version, rig.sync.stateFlow.value.manifest!!.version)
        // The cache keys files by the media's sha256.
        val cached = rig.cache.fileFor(rig.sync.stateFlow.value.manifest!!.media[0].sha256!!)
        assertTrue(cached.isFile)

        rig.sync.start(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        // Lets the started sync finish before clear_cache runs.
        rig.awaitMain { rig.sync.syncJob?.isActive == false }
        run(rig.command("clear_cache"))
        // clear_cache deletes the file and empties the manifest at once.
        assertTrue(!cached.exists() && rig.sync.stateFlow.value.manifest == null)
        // The running sync fetches the same version again.
        rig.awaitMain { rig.sync.stateFlow.value.manifest?.version == version }
        assertTrue(cached.isFile)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun collectLogsAndScreenshotUploadTheirBytesAndAnswerWithTheKey() {
        rig.logs.write('I', "Test", "something worth reading", null)
        val logs = uploaded(run(rig.command("collect_logs", """{"minutes":5}""")))
        assertEquals("logs", logs.kind)
        val zip = ZipInputStream(logs.bytes!!.inputStream())
        // The zip's first entry is the single log file.
        assertEquals(rig.logs.listLogFiles().single().name, zip.nextEntry!!.name)
        assertTrue(zip.readBytes().decodeToString().contains("something worth reading"))

        // With no activity set, the screenshot fails.
        assertEquals("player screen not visible", run(rig.command("screenshot")).error)
        rig.kiosk.activityRef = WeakReference(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val shot = uploaded(runPumping(rig.command("screenshot")))
        assertEquals("image/jpeg", shot.contentType)
        // A JPEG starts with FF D8, here -1 and -40 as signed bytes.
        assertArrayEquals(byteArrayOf(-1, -40), shot.bytes!!.copyOf(2))
    }

    @Test
    fun updatePlayerInstallsTheNamedReleaseAndReportsSuccessBeforeInstalling() {
        // Device owner is set before the command runs.
        shadowOf(rig.app.getSystemService(DevicePolicyManager::class.java)).setDeviceOwner(ComponentName(rig.app, VeyliAdminReceiver::class.java))
        val apk = File(rig.app.cacheDir, "player.apk").apply { writeBytes(ByteArray(50_000) { (it % 251).toByte() }) }
        val release = server.publishRelease(apk, "0.6.0", 6, channel = "beta")["id"]!!.jsonPrimitive.content
        val command = rig.command("update_player", """{"release_id":"$release"}""")

        val result = GlobalScope.async(Dispatchers.IO) { rig.commands.execute(command) }
        // An installer session exists only once the download is done and the install has begun.
        rig.awaitMain { rig.app.packageManager.packageInstaller.allSessions.isNotEmpty() }
        // The success was stored once the release was downloaded, before the installer could end the process.
        assertEquals("succeeded", (rig.store.doneById[command.commandId] as CommandResult).status)
        // The install result is delivered by hand, as success.
        InstallResultReceiver().onReceive(rig.app, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
        assertEquals("succeeded", runBlocking { result.await() }.status)
        assertEquals(listOf("installing", release), rig.ota.forHeartbeat()!!.let { listOf(it.state, it.releaseId) })
        // An unknown release id fails with the server's error.
        assertEquals("release lookup failed: unknown_release", run(rig.command("update_player", """{"release_id":"nope"}""")).error)
    }

    @Test
    fun restartAppSetsTheRelaunchAlarmBeforeExitingAndRebootAsksTheDeviceOwner() {
        val exit = NoExit()
        val before = System.currentTimeMillis()
        System.setSecurityManager(exit)
        // The exit is blocked and its status noted; finally restores no manager whatever happens.
        try {
            run(rig.command("restart_app"))
        } finally {
            System.setSecurityManager(null)
        }
        // restart_app exits with status 0.
        assertEquals(0, exit.status)
        val alarm = shadowOf(rig.app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        // The relaunch is set 1.5 to 10 s ahead.
        assertTrue(alarm.triggerAtTime - before in 1_500..10_000)
        assertEquals(MainActivity::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)

        shadowOf(rig.app.getSystemService(DevicePolicyManager::class.java)).setDeviceOwner(ComponentName(rig.app, VeyliAdminReceiver::class.java))
        val reboot = run(rig.command("reboot"))
        assertEquals("succeeded", reboot.status)
        // The reboot result is in the outbox exactly once.
        assertEquals(listOf(reboot), rig.store.pendingOutbox().filter { it.commandId == reboot.commandId })
    }

    @Test
    fun anExpiredOrUnsupportedCommandIsAnsweredAsSuch() {
        // Expired a second ago, so it is answered without running.
        assertEquals("expired", run(rig.command("set_volume", """{"level":10}""", expiresAt = Instant.now().minusSeconds(1).toString())).status)
        val unknown = run(rig.command("format_disk"))
        assertEquals(listOf("unsupported", "\"format_disk\" isn't supported by this player version"), listOf(unknown.status, unknown.error))
        // Rebooting needs device owner or root, which this device has neither of.
        assertEquals("unsupported", run(rig.command("reboot")).status)
    }

    @Test
    fun aRepeatedCommandIdIsAnsweredFromTheStoreWithoutRunningAgain() {
        val first = run(rig.command("display_power", """{"on":false}""", id = "cmd_once"))
        // Turns the display back on by hand, so a second run would show as displayOff true.
        rig.controls.update { it.let { s -> app.device.ControlsState(s.stopped, s.stopMode, s.stopMessage, false, s.brightness) } }
        // The store is read back from the preferences, as after a restart.
        val again = runBlocking { CommandHandler(rig.kiosk, CommandStore(rig.app)).execute(rig.command("display_power", """{"on":false}""", id = "cmd_once")) }
        // The same result, read from the store.
        assertEquals(first, again)
        assertEquals(false, rig.controls.state.value.displayOff)
    }

    /** Blocks System.exit in the test JVM and notes the status asked for. */
    private class NoExit : SecurityManager() {
        var status: Int? = null
        /**
         * A no-op, so only exit is blocked.
         */
        override fun checkPermission(perm: java.security.Permission) {}
        override fun checkExit(status: Int) {
            this.status = status
            // The status is noted before the throw that stops the exit.
            throw SecurityException("exit($status) blocked in the test")
        }
    }
}
