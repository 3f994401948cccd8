/*
 * Gathers a snapshot of the device for reporting: build and OS fields, real display size and
 * orientation, time zone, the device-owner policy's access mode and features, hardware video
 * decoder limits, storage of the app files volume, the WebView version and an extra detail map.
 * Decoder probing is kept in a shared cache after the first collectInfo call. Calling probeCodecs
 * directly neither reads nor fills that cache.
 */
package app.device

import android.content.Context
import android.content.res.Configuration
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import android.os.StatFs
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.WebView
import app.device2.DeviceReport
import cloud.veyli.player.VeyliApp
import player.net.Codecs
import player.net.DeviceInfo
import player.net.Storage
import java.util.TimeZone

object DeviceProfile {
    // codec capabilities, probed once and cached
    @Volatile private var codecCache: Codecs? = null

    @JvmStatic
    fun collectInfo(ctx: Context): DeviceInfo {
        val dm = DisplayMetrics().also {
            // getRealMetrics includes areas under system bars, so a 1080p panel reads 1920x1080 in
            // landscape and 1080x1920 in portrait.
            ctx.getSystemService(WindowManager::class.java)!!.defaultDisplay.getRealMetrics(it)
        }
        val w = dm.widthPixels; val h = dm.heightPixels
        val stat = StatFs(ctx.filesDir.path)
        // Optional sources degrade rather than fail: an empty ABI list gives an empty string, and
        // a failing WebView or device-report lookup gives null or an empty map. Any orientation
        // other than portrait is reported as landscape.
        return DeviceInfo(
            Build.VERSION.RELEASE,
            Build.VERSION.SDK_INT,
            Build.MANUFACTURER,
            Build.MODEL,
            Build.SUPPORTED_ABIS.firstOrNull() ?: "",
            "${w}x$h",
            if (ctx.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) "portrait" else "landscape",
            TimeZone.getDefault().id,
            (ctx.applicationContext as VeyliApp).getDeviceOwnerPolicy().getAccessMode(),
            (ctx.applicationContext as VeyliApp).getDeviceOwnerPolicy().allowedFeatures(),
            codecCache ?: probeCodecs().also { codecCache = it },
            Storage(stat.availableBytes, stat.totalBytes),
            runCatching { WebView.getCurrentWebViewPackage()?.versionName }.getOrNull(),
            runCatching { DeviceReport.collectDeviceInfo(ctx) }.getOrDefault(emptyMap()),
        )
    }

    // Standard resolution tiers, checked in order highest→lowest.
    private val resolutionTiers = listOf(
        "2160p" to (3840 to 2160),
        "1440p" to (2560 to 1440),
        "1080p" to (1920 to 1080),
        "720p"  to (1280 to 720),
        "480p"  to (854  to 480),
    )

    /**
     * Any exception while probing yields Codecs(1, null, null, false). Software decoders are
     * dropped by name, so a device with only those reports no tiers. Each tier size is tried in
     * both orientations, so a decoder that accepts 1920x1080 but not 2560x1440 yields "1080p".
     */
    @JvmStatic
    fun probeCodecs(): Codecs = runCatching {
        val all = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
            .filter { !it.isEncoder }
            // skip software codecs
            .filter {
                val name = it.name.lowercase()
                !name.startsWith("omx.google.") && !name.startsWith("c2.android.")
                    && !name.contains(".sw.") && !name.endsWith(".sw")
            }
        val avc = all.firstOrNull { "video/avc" in it.supportedTypes }
        fun highestSupportedTier(mime: String): String? {
            val videoCaps = all.filter { mime in it.supportedTypes }
                .mapNotNull { it.getCapabilitiesForType(mime).videoCapabilities }
            for ((label, res) in resolutionTiers) {
                val (width, height) = res
                val supported = videoCaps.any { caps ->
                    caps.isSizeSupported(width, height) || caps.isSizeSupported(height, width)
                }
                if (supported) return label
            }
            return null
        }
        // The instance count comes only from the first hardware AVC decoder and defaults to 1. VP9
        // counts as supported if any hardware decoder reaches at least the 480p tier.
        Codecs(
            avc?.getCapabilitiesForType("video/avc")?.maxSupportedInstances ?: 1,
            highestSupportedTier("video/avc"),
            highestSupportedTier("video/hevc"),
            highestSupportedTier("video/x-vnd.on2.vp9") != null,
        )
    }.getOrDefault(Codecs(1, null, null, false))
}
