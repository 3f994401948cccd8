package app.updater

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Handler
import android.os.Looper
import app.device.DeviceOwnerPolicy
import app.service.DownloadConfig
import cloud.veyli.player.device.VeyliAdminReceiver
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.yield
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.net.ApiClient
import player.net.PairingTest
import player.net.PlayerRelease
import server.StandInServer
import sync.ContentCache

@RunWith(RobolectricTestRunner::class)
class UpdaterTest {
    private val server = StandInServer().start()
    private val http = OkHttpClient()
    private val app = RuntimeEnvironment.getApplication()
    private val api = ApiClient(http, server.apiBase)
    /**
     * JUnit builds a new instance for each test, so each test pairs a new screen.
     */
    private val token = PairingTest.pair(server, api).accessToken
    private val prefs = OtaPrefs(app.getSharedPreferences("ota", 0))
    private val updater = Updater(app, DeviceOwnerPolicy(app), DownloadConfig(http, ContentCache(File(app.filesDir, "ota"))), prefs)

    @After
    fun stop() = server.stop()

    /** The release the server publishes for an APK of these bytes. */
    private fun publish(build: Int, abi: String = "universal"): PlayerRelease = runBlocking {
        // 200,000 bytes; the first test expects exactly this size in the download cache at its
        // end.
        val apk = File(app.cacheDir, "player-$build.apk").apply { writeBytes(ByteArray(200_000) { (it % 251).toByte() }) }
        // trim('"') drops the quotes that a JSON string's toString keeps.
        api.downloadRelease(token, server.publishRelease(apk, "0.$build.0", build, abi = abi)["id"].toString().trim('"'))
    }

    @Test
    fun aNewerReleaseIsDownloadedCheckedAndInstalledSilentlyAsDeviceOwner() {
        // As device owner the install needs no prompt; the status below expects "silent".
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setDeviceOwner(ComponentName(app, VeyliAdminReceiver::class.java))
        val release = publish(6)
        var committed = false
        app.packageManager.packageInstaller.registerSessionCallback(object : PackageInstaller.SessionCallback() {
            override fun onCreated(sessionId: Int) {}
            override fun onBadgingChanged(sessionId: Int) {}
            override fun onActiveChanged(sessionId: Int, active: Boolean) {}
            override fun onProgressChanged(sessionId: Int, progress: Float) {}
            override fun onFinished(sessionId: Int, success: Boolean) {
                committed = success
            }
        }, Handler(Looper.getMainLooper()))
        var downloaded = false
        // On Dispatchers.IO rather than blocking here, so this thread can drive the main looper
        // the session callback runs on.
        val result = GlobalScope.async(Dispatchers.IO) { updater.runUpdate(release, false) { downloaded = true } }

        // onFinished is posted to the main looper's Handler and runs only when that looper is
        // idled.
        while (!committed) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(downloaded)
        // The installer's answer, as the platform delivers it to the receiver the session names.
        InstallResultReceiver().onReceive(app, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))

        // Null is success; a refusal comes back as its reason.
        assertNull(runBlocking { result.await() })
        val status = prefs.forHeartbeat()!!
        // fromBuild 5 is the build running now, as the refusal of build 4 below shows.
        assertEquals(listOf("installing", release.id, "0.6.0", 6, 5, "silent"), listOf(status.state, status.releaseId, status.version, status.build, status.fromBuild, status.method))
        assertEquals(200_000L, File(app.filesDir, "ota").walk().filter { it.isFile }.single().length())
    }

    @Test
    fun aManualRequestAgainWhileThePromptWaitsGetsTheFirstRequestsTimeout() = runTest {
        val release = publish(6)
        val first = async { updater.runUpdate(release, true) {} }
        // The status may only be delivered once the first request has registered its pending
        // install.
        while (Updater.pendingInstall == null) yield()
        InstallResultReceiver().onReceive(app, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
            .putExtra(Intent.EXTRA_INTENT, Intent("confirm")))
        val second = async { updater.runUpdate(release, true) {} }

        // Under runTest the 15-minute wait passes in virtual time.
        assertEquals("the install wasn't confirmed on the screen within 15 minutes", first.await())
        // The second request waits on the first install and gets its answer rather than starting
        // another.
        assertEquals(first.await(), second.await())
    }

    @Test
    fun anOlderBuildOrAnotherAbiIsRefusedBeforeDownloading() = runBlocking {
        assertEquals("already on build 5 (release is 4)", updater.runUpdate(publish(4), true) {})
        assertTrue(updater.runUpdate(publish(7, abi = "mips"), true) {}!!.startsWith("release is for mips"))
        // Refused before anything is recorded or downloaded.
        assertNull(prefs.forHeartbeat())
        assertTrue(File(app.filesDir, "ota").walk().none { it.isFile })
    }
}
