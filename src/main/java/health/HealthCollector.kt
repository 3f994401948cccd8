package health

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.StatFs
import android.os.SystemClock
import app.logging.LogFileFilter
import java.io.File
import player.net.Health

/**
 * The figures each heartbeat carries about the device: CPU and memory load, temperature, uptime,
 * free storage, the media cache's size and the network in use.
 */
class HealthCollector(private val ctx: Context) {
    // The /proc/stat totals (all, idle) of the previous call; CPU load is the share busy since then.
    private var lastCpu: Pair<Long, Long>? = null

    /**
     * Most sources degrade to null on their own, so one unreadable figure leaves the rest of the
     * heartbeat intact.
     */
    fun collect(): Health {
        val mem = ActivityManager.MemoryInfo().also { ctx.getSystemService(ActivityManager::class.java)?.getMemoryInfo(it) }
        // Example: totalMem 4 GiB and availMem 1 GiB give 3 * 100 / 4 = 75. When the service is
        // missing, MemoryInfo stays at zero, which gives null rather than a division by zero.
        val memPct = if (mem.totalMem > 0) ((mem.totalMem - mem.availMem) * 100 / mem.totalMem).toInt() else null
        val diskFree = runCatching { StatFs(ctx.filesDir.path).availableBytes }.getOrNull()
        // With no media directory or no files in it, the sum is 0.
        val cache = File(ctx.filesDir, "media").walkTopDown().filter { it.isFile }.sumOf { it.length() }
        // If reading the network fails, both the transport and the signal become null instead of
        // failing the heartbeat.
        val (network, rssi) = runCatching { network() }.getOrDefault(null to null)
        // Uptime is in whole seconds since boot, with deep sleep counted.
        return Health(cpuPct(), memPct, temperatureC(), SystemClock.elapsedRealtime() / 1000, diskFree, cache, network, rssi)
    }

    // Null on the first call, and where /proc/stat cannot be read.
    @Synchronized
    private fun cpuPct(): Int? {
        // The first line of /proc/stat is the aggregate "cpu" line. drop(1) removes the label, and
        // the empty filter removes the gaps that the double space after it leaves.
        val times = runCatching { File("/proc/stat").useLines { it.first() }.split(' ').drop(1).filter { it.isNotEmpty() }.map { it.toLong() } }
            .getOrNull() ?: return null
        // user nice system idle iowait ...: idle and iowait count as not busy.
        val now = times.sum() to times[3] + times.getOrElse(4) { 0L }
        val last = lastCpu
        lastCpu = now
        // lastCpu is already updated. Counters that stand still or go back give null rather than a
        // zero divisor or a negative share.
        if (last == null || now.first <= last.first) return null
        val busy = (now.first - last.first) - (now.second - last.second)
        // Example: a total delta of 1000 with an idle delta of 250 gives busy 750, so the load is
        // 75.
        return (busy * 100 / (now.first - last.first)).toInt()
    }

    // The hottest thermal zone, in whole degrees (zones report millidegrees or degrees).
    private fun temperatureC(): Int? = runCatching {
        File("/sys/class/thermal").listFiles(LogFileFilter(1)).orEmpty()
            .mapNotNull { File(it, "temp").takeIf { f -> f.canRead() }?.readText()?.trim()?.toLongOrNull() }
            .map { if (it > 1000L) it / 1000 else it }
            .filter { it in 1L..150L }
            .maxOrNull()?.toInt()
    }.getOrNull()

    // The transport of the active network ("offline" without one), and the Wi-Fi signal in dBm.
    private fun network(): Pair<String, Int?> {
        // A missing service is "unknown", which is not the same as having no active network
        // ("offline").
        val connectivity = ctx.getSystemService(ConnectivityManager::class.java) ?: return "unknown" to null
        val active = connectivity.activeNetwork ?: return "offline" to null
        val caps = connectivity.getNetworkCapabilities(active) ?: return "unknown" to null
        val type = when {
            // A network with several transports reports the first match: ethernet, then wifi, then
            // cellular.
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            else -> "other"
        }
        @Suppress("DEPRECATION")
        val rssi = if (type == "wifi") ctx.applicationContext.getSystemService(WifiManager::class.java)?.connectionInfo?.rssi?.takeIf { it > -127 } else null
        return type to rssi
    }
}
