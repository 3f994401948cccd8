package start

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cloud.veyli.player.MainActivity
import cloud.veyli.player.VeyliApp
import cloud.veyli.player.service.PlayerService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.StandInServer
import java.io.File
import java.time.Duration

/**
 * The app's start, not a test (its name keeps it out of `mvn test`; README shows how to run it): stubs/server on
 * 127.0.0.1 with the content of a folder, then the application, its service and MainActivity in Robolectric in real
 * time, printing the screen's texts each time they change and saving a picture of the screen at the end.
 * Options (system properties): start.content (a folder with manifest.json and its media), start.port (8080),
 * start.seconds (120), start.confirm (a screen name: confirm every pairing code by itself), start.picture
 * (target/screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VeyliApp::class, qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun run() {
        val server = StandInServer(System.getProperty("start.port", "8080").toInt())
        // Unset leaves it null, and pairing codes wait to be confirmed by hand.
        server.autoConfirmName = System.getProperty("start.confirm")
        server.start()
        System.getProperty("start.content")?.let { dir ->
            val folder = File(dir)
            println("published content, version " + server.publishContent(File(folder, "manifest.json").readText(), folder))
        }
        // Set before the service and activity below are built.
        System.setProperty("player.api_base", server.apiBase)
        println("API base: ${server.apiBase}   admin: ${server.adminBase}")
        // One line per uncaught exception, instead of the default full trace.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught on ${t.name}: $e") }

        // Robolectric's native graphics first read a file here, on the main thread: a first read on a thread of the
        // app's (images are decoded on Dispatchers.IO) aborted the JVM (exit code 134, "Class not found: java/nio/...").
        val warmUp = File.createTempFile("start", ".png").apply { deleteOnExit() }
        warmUp.outputStream().use { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        BitmapFactory.decodeFile(warmUp.path)

        val service = Robolectric.buildService(PlayerService::class.java).create()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val started = System.currentTimeMillis()
        val end = started + System.getProperty("start.seconds", "120").toLong() * 1000
        var shown = ""
        var clock = started
        while (System.currentTimeMillis() < end) {
            // Checks ten times a second; the last check may pass the end by up to 100 ms.
            Thread.sleep(100)
            // The main looper's clock follows the real one.
            val now = System.currentTimeMillis()
            // The main looper is paused, so delayed messages run only when its clock is moved on;
            // it moves by the real time since the last step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock))
            clock = now
            val texts = texts(activity.get().window.decorView).joinToString("  |  ")
            // Printed only on change, so a still screen prints nothing.
            if (texts != shown) {
                shown = texts
                // For example "[  12.3 s] ...": seconds since start, one decimal, six characters
                // wide.
                println("[%6.1f s] %s".format((System.currentTimeMillis() - started) / 1000.0, texts))
            }
        }
        val picture = File(System.getProperty("start.picture", "target/screen.png"))
        save(activity.get().window.decorView, picture)
        println("picture of the screen: ${picture.absolutePath}")
        // Torn down in the reverse order of startup, server last.
        activity.pause().stop().destroy()
        service.destroy()
        server.stop()
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view hides its whole subtree.
        view.visibility != View.VISIBLE -> emptyList()
        // Blank texts are dropped.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(root: View, file: File) {
        val metrics = root.resources.displayMetrics
        // Measured and laid out at the full display size so the picture covers the whole screen:
        // 1280x720 pixels with the mdpi qualifiers above.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // parentFile is null for a bare file name, which needs no folder.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
