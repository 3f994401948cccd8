package app.display

import app.logging.AppLog
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import player.net.ApiClient
import player.net.NetworkTask
import player.net.Session

/**
 * Where widget data comes from (the composables reach it through MediaContentKt.LocalWidgetStore): the server's
 * `/widgets/{id}/data` with the session's token, each answer kept in [dir] under the widget's id.
 */
class WidgetStore(@JvmField val dir: File, @JvmField val session: Session, @JvmField val api: (String) -> ApiClient)

/** One fetch of widget [key]'s data: the server's answer, else the copy kept from the last one (null if none). */
class WidgetDataLoader(private val source: WidgetStore, private val key: String) {
    suspend fun invoke(): String? {
        val kept = File(source.dir, key)
        return try {
            val token = source.session.validToken()
            val api = source.api(source.session.credentials!!.apiBase)
            val data = api.execute(NetworkTask(api, key, token, 2)) as String
            // The directory may not exist before the first successful fetch.
            source.dir.mkdirs()
            kept.writeText(data)
            data
        } catch (e: CancellationException) {
            // Cancellation is rethrown because CancellationException is an Exception, so the catch
            // below would otherwise turn it into the kept copy.
            throw e
        } catch (e: Exception) {
            AppLog.w("Widgets", "widget $key: data not fetched, showing the last copy", e)
            if (kept.isFile) kept.readText() else null
        }
    }
}
