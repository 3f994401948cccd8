package app.display

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.media3.ui.PlayerView
import app.slides.SlideRenderer
import java.io.File
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import player.net.ApiClient
import player.net.CredentialStore
import player.net.JsonFormat
import player.net.PairingTest
import player.net.Session
import server.StandInServer
import sync.ContentRef
import sync.ManifestMediaSerializer
import sync.ManifestPlaylistItemSerializer

/** Each kind of slide on screen, shown through SlideRenderer as PlayerScreen shows the player's state. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SlideKindsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val server = StandInServer().start()
    private val ended = CopyOnWriteArrayList<Pair<String, Boolean>>()
    private lateinit var html: Html5PackageCache
    /**
     * Every activity shown is kept, so each is taken down in stop().
     */
    private val screens = ArrayList<ActivityController<ComponentActivity>>()

    @After
    fun stop() {
        // Torn down in lifecycle order, so players and web views are released before the next
        // test.
        screens.forEach { it.pause().stop().destroy() }
        server.stop()
    }

    /** A paired screen's widget data source, with [widgets] (id to JSON) published on the server. */
    private fun widgets(widgets: Map<String, String>): WidgetStore {
        // An empty manifest; only the widget data matters here.
        server.publishContent("{}", null, widgets)
        val api = { base: String -> ApiClient(OkHttpClient(), base) }
        val store = CredentialStore(RuntimeEnvironment.getApplication())
        // The credentials are saved before the store is built, so its Session can fetch widget
        // data as a paired screen.
        store.saveCredentials(PairingTest.pair(server, api(server.apiBase)))
        return WidgetStore(tmp.newFolder("widgets"), Session(store, api), api)
    }

    /** The screen showing [state], its widget data from [store], as PlayerScreen composes it. */
    private fun show(state: PlayerState, store: WidgetStore? = null): ComponentActivity {
        // A fresh HTML cache for each screen, under the test's temporary folder.
        html = Html5PackageCache(tmp.newFolder("html"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { screens += it }.get()
        activity.setContent { composer: Composer, _: Int ->
            CompositionLocalProvider(MediaContentKt.LocalWidgetStore.provides(store), { c: Any?, _: Any? ->
                SlideRenderer.renderScreen(state, false, html, html.root, { key: String, failed: Boolean -> ended += key to failed }, c as Composer, 512)
            }, composer, 0)
        }
        return activity
    }

    /** One zone playing the slide of [media] (a manifest media entry), its file [file]. */
    private fun playing(media: String, file: File? = null, video: Boolean = false): Playing {
        val item = JsonFormat.format.decodeFromString(ManifestPlaylistItemSerializer.INSTANCE, """{"id":"i1","media_id":"m"}""")
        // "main/i1#0" is the key reported to the end callback and used as the video's media id.
        // The slide lasts 10 000 ms.
        val slide = Slide("main/i1#0", item as sync.ManifestPlaylistItem, JsonFormat.format.decodeFromString(ManifestMediaSerializer.INSTANCE, media) as sync.ManifestMedia, file, 10_000L, false)
        val zone = Zone("main", 0.0, 0.0, 100.0, 100.0, 0, "p1", null, video)
        return Playing(Resolved("default", ContentRef("playlist", "p1"), null, listOf(zone)), mapOf("main" to ZoneFrame(slide, null)), null, "UTC", "landscape", null)
    }

    /**
     * Depth first, the root view included.
     */
    private fun View.all(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    /** Runs the main looper until [probe] finds something on screen (10 s at most). */
    private fun <T : Any> ComponentActivity.await(what: String, probe: (Sequence<View>) -> T?): T {
        // Wall clock deadline, since idling the looper does not move real time.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            probe(window.decorView.all())?.let { return it }
            if (System.currentTimeMillis() > deadline) fail("no $what on screen: ${texts()}")
            // The short sleep lets work off the main thread, such as decoding or fetching, finish
            // before the next idle.
            Thread.sleep(20)
        }
    }

    private fun ComponentActivity.texts() = window.decorView.all().filterIsInstance<TextView>().map { it.text.toString() }.toList()

    private fun ComponentActivity.awaitTexts(vararg expected: String) =
        await(expected.joinToString()) { views -> views.filterIsInstance<TextView>().map { it.text.toString() }.toList().takeIf { it.containsAll(expected.toList()) } }

    private fun ComponentActivity.shownBitmap() =
        await("picture") { views -> views.filterIsInstance<ImageView>().mapNotNull { (it.drawable as? BitmapDrawable)?.bitmap }.firstOrNull() }

    @Test
    fun anImageShows() {
        val file = tmp.newFile("a.png")
        // A 40 × 20 PNG; the bitmap on screen must keep that size.
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val bitmap = show(playing("""{"id":"m","type":"image"}""", file)).shownBitmap()
        assertEquals(40 to 20, bitmap.width to bitmap.height)
    }

    @Test
    fun aVideoPlaysAndEnds() {
        // 1000 zero bytes, not real video data.
        val file = tmp.newFile("b.mp4").apply { writeBytes(ByteArray(1000)) }
        val view = show(playing("""{"id":"m","type":"video"}""", file, video = true))
            .await("player") { views -> views.filterIsInstance<PlayerView>().firstOrNull { it.player?.isPlaying == true } }
        assertEquals("main/i1#0", view.player.currentMediaItem.mediaId)
        // 11 s is past the slide's 10 000 ms, so exactly one normal end is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals(listOf("main/i1#0" to false), ended)
    }

    @Test
    fun aPdfShowsItsPageAtItsShape() {
        val file = tmp.newFile("c.pdf").apply {
            // A minimal one-page PDF with a 200 × 100 media box, so the page's ratio is 2.0; 0.05
            // allows for rounding.
            writeText("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n" +
                "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 200 100] >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n")
        }
        val bitmap = show(playing("""{"id":"m","type":"pdf"}""", file)).shownBitmap()
        assertEquals(2.0, bitmap.width.toDouble() / bitmap.height, 0.05)
    }

    @Test
    fun anHtml5PackageIsServedThroughTheAssetLoader() {
        val zip = tmp.newFile("d.zip")
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("site/index.html")); it.write("<h1>Hi</h1>".toByteArray()) }
        // The sha256 "AB12" appears lowercased in the URL path below.
        val activity = show(playing("""{"id":"m","type":"html","sha256":"AB12"}""", zip))
        val web = activity.await("web view") { views -> views.filterIsInstance<WebView>().firstOrNull { shadowOf(it).lastLoadedUrl != null } }
        // The WebViewAssetLoader host; the path is html/, the lowercased sha256, then the entry's
        // path in the zip.
        val url = "https://appassets.androidplatform.net/html/ab12/site/index.html"
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Robolectric's WebView fetches nothing, so the client's interceptor is asked directly.
        val response = shadowOf(web).webViewClient.shouldInterceptRequest(web, request)!!
        assertEquals("text/html", response.mimeType)
        assertEquals("<h1>Hi</h1>", response.data.reader().readText())
    }

    @Test
    fun aWebPageLoads() {
        val url = server.origin + "/page.html"
        val web = show(playing("""{"id":"m","type":"web","url":"$url"}"""))
            .await("web view") { views -> views.filterIsInstance<WebView>().firstOrNull() }
        assertEquals(url, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aTextShows() {
        show(playing("""{"id":"m","type":"widget","widget_kind":"text","widget_config":{"text":"Welcome in"}}""")).awaitTexts("Welcome in")
    }

    @Test
    fun aClockShowsTheTimeInTheScreensZone() {
        val activity = show(playing("""{"id":"m","type":"widget","widget_kind":"clock","widget_config":{"show_date":false}}"""))
        val shown = activity.await("time") { views -> views.filterIsInstance<TextView>().map { it.text.toString() }.firstOrNull { it.matches(Regex("\\d\\d:\\d\\d")) } }
        val now = ZonedDateTime.now(ZoneOffset.UTC)
        // The minute can roll over between drawing and checking, so the previous minute also
        // passes. The time is UTC, the zone set in playing().
        assertTrue(shown, shown in listOf(now, now.minusMinutes(1)).map { it.format(DateTimeFormatter.ofPattern("HH:mm")) })
    }

    @Test
    fun theWeatherShows() {
        val store = widgets(mapOf("w" to """{"location":"Oslo","temp":21.4,"code":1,"daily":[{"date":"2026-01-01","temp_max":3,"temp_min":1}]}"""))
        // 21.4 is shown rounded as 21°C, and code 1 as "Mainly clear".
        show(playing("""{"id":"w","type":"widget","widget_kind":"weather"}"""), store).awaitTexts("Oslo", "21°C", "Mainly clear")
    }

    @Test
    fun anRssFeedShows() {
        val store = widgets(mapOf("r" to """{"title":"City news","items":[{"title":"Bridge opens","link":"x"}]}"""))
        show(playing("""{"id":"r","type":"widget","widget_kind":"rss"}"""), store).awaitTexts("City news", "• Bridge opens")
    }

    @Test
    fun aMenuShows() {
        val store = widgets(mapOf("l" to """{"title":"Lunch","currency":"EUR","columns":1,"categories":[{"id":"c","name":"Soups",
            "items":[{"id":"i","name":"Tomato soup","price":4.5,"calories":120},{"id":"j","name":"Pea soup","sold_out":true}]}]}"""))
        show(playing("""{"id":"l","type":"widget","widget_kind":"menu"}"""), store)
            .awaitTexts("Lunch", "Soups", "Tomato soup", "4.50 EUR", "120 kcal", "Pea soup", "Sold out")
    }

    @Test
    fun withNothingToPlayTheStandbyPageShows() {
        // Only the message is checked, not the reason.
        show(Standby("message", "Back soon", "nothing assigned to this screen")).awaitTexts("Back soon")
    }
}
