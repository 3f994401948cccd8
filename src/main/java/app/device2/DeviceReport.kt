/*
 * Gathers a diagnostic snapshot of the device as a flat string map and holds a set of Jetpack
 * Compose helpers for drawing images, sizing text and measuring weighted children.
 * collectDeviceInfo probes hardware, display, system, app and battery state, and pulls network
 * details from collectNetworkInfo. Every value passes through putIfPresent, and most probes that
 * can throw are wrapped in runCatching, so a failed or empty reading just leaves its key out.
 * paintBitmap remembers a BitmapPainter and hands it to paintContent, which builds the draw and
 * semantics modifiers and emits a layout node. The text and layout helpers are pure functions of
 * their arguments, except measureWeightedChildren, which fills the caller's placeables array in
 * place.
 */
package app.device2

import android.app.ActivityManager
import android.content.Context
import android.content.IntentFilter
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.Process
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.text.Layout
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import android.webkit.WebView
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.unit.IntSize
import cloud.veyli.player.VeyliApp
import app.kiosk.KioskController
import app.device2.Q_2
import app.device2.S_2
import java.io.File
import java.io.FileFilter
import java.net.Inet4Address
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.sqrt

object DeviceReport {
    @JvmField
    var cachedFlag: Boolean? = null

    /**
     * Tracks which arguments changed, then either skips or rebuilds a layout node whose modifier
     * draws painter. Before the restart group ends, it stores an S_2 block carrying the same
     * arguments, changed and defaultMask, so a recomposition of this scope calls back with
     * identical inputs.
     */
    @JvmStatic
    fun paintContent(
        painter: Painter,
        contentDescription: String?,
        modifier: N.l_2,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: U.k_2?,
        composer: Composer,
        changed: Int,
        defaultMask: Int,
    ) {
        // This restart group must be closed by endRestartGroup below on both the skipped and the
        // rebuilt path.
        composer.startRestartGroup(1142754848)
        // Each argument owns a slot of bits in changed and dirty: painter 0x6, contentDescription
        // 0x30, modifier 0x180, and so on. A slot the caller left at zero is filled by asking the
        // composer: the higher value when it reports a change, the lower one otherwise. For
        // example, with changed = 0 and a new painter instance, dirty starts at 4.
        var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(painter)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
        }
        // Bits 8, 0x10 and 0x20 of defaultMask mark alignment, contentScale and alpha as
        // defaulted. Such a slot gets both of its bits set without asking the composer, and its
        // value is replaced further down.
        val alignmentDefault = defaultMask and 8
        var currentAlignment = alignment
        if (alignmentDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(alignment)) 2048 else 1024)
        }
        val contentScaleDefault = defaultMask and 0x10
        var currentContentScale = contentScale
        if (contentScaleDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(contentScale)) 16384 else 8192)
        }
        val alphaDefault = defaultMask and 0x20
        var currentAlpha = alpha
        if (alphaDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(alpha)) 131072 else 65536)
        }
        // colorFilter has no default bit, so its slot is compared whenever the caller leaves it at
        // zero.
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(colorFilter)) 1048576 else 524288)
        }
        // The body is skipped only when (dirty and 0x92493) equals 0x92492, and composer.getSkipping()
        // returns true. That means bit 0 is clear and bits 1, 4, 7, 10, 13, 16 and 19 are all set.
        if ((0x92493 and dirty) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Defaults are applied only on the rebuild path. When the body is skipped, current*
            // still hold the passed placeholders, but S_2 also gets the original defaultMask, so
            // the same defaults are applied again on restart.
            if (alignmentDefault != 0) {
                currentAlignment = Alignment.Center
            }
            if (contentScaleDefault != 0) {
                currentContentScale = ContentScale.Fit
            }
            if (alphaDefault != 0) {
                currentAlpha = 1.0f
            }
            val semantics: N.l_2
            if (contentDescription != null) {
                // Both branches open and close a replace group, each with its own key, so this
                // position always holds one group whether or not a description is present.
                composer.startReplaceGroup(1040258775)
                // The remembered semantics block is rebuilt when the contentDescription slot reads
                // 32, or when nothing is stored yet (Composer.Empty). Otherwise the stored block is
                // reused.
                val invalid = (dirty and 0x70) == 32
                // The remembered value is read at a fixed point in the group, so the same slot is
                // found on every composition of this branch.
                var semanticsBlock = composer.rememberedValue()
                if (invalid || semanticsBlock === Composer.Empty) {
                    semanticsBlock = n3.s_2(contentDescription, 1)
                    composer.updateRememberedValue(semanticsBlock)
                }
                // The stored value is whatever n3.s_2 returned on a previous pass, so the cast
                // holds as long as nothing else is remembered in this slot.
                val block = semanticsBlock as Function1<*, *>
                semantics = AppendedSemanticsElement(block, false)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1040398089)
                composer.end(false)
                semantics = N.i_2.a
            }
            // The caller's modifier is combined with the semantics element first, and the result
            // is passed through Q3.l_2.O. After that come the painter and the resolved alignment,
            // scale, alpha and colorFilter.
            val drawModifier = androidx.compose.ui.draw.a_2.b(
                Q3.l_2.O(modifier.d(semantics)),
                painter,
                currentAlignment,
                currentContentScale,
                currentAlpha,
                colorFilter
            )
            val measurePolicy = Q_2.a
            val compoundKeyHash = composer.compoundKeyHash
            val materialized = N.m_2.c(composer, drawModifier)
            val localMap = composer.getCurrentCompositionLocalMap()
            val factory = m0.e_2.b
            // A node must be created when inserting, or reused otherwise, before the three B.d_2.L
            // calls write the measure policy, the local map and the materialized modifier into it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            B.d_2.L(composer, m0.e_2.e, measurePolicy)
            B.d_2.L(composer, m0.e_2.d, localMap)
            B.d_2.L(composer, m0.e_2.c, materialized)
            val setCompositeKeyHash = m0.e_2.f
            // The composite key hash is written on first insertion, or when the stored value
            // differs from composer.compoundKeyHash.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                B.n_2.o(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            // Closes the node group opened by startReusableNode; passing true is what
            // distinguishes it from the replace groups closed above.
            composer.end(true)
        }
        // Returns null when there is no scope to restart, in which case no callback is stored.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = S_2(
                painter,
                contentDescription,
                modifier,
                currentAlignment,
                currentContentScale,
                currentAlpha,
                colorFilter,
                changed,
                defaultMask
            )
        }
    }

    /**
     * Wraps a bitmap in a remembered BitmapPainter and draws it centred at full opacity with no
     * colour filter. Only bits 0x10 and 0x80 of defaultMask are read here, and every other default
     * is fixed.
     */
    @JvmStatic
    fun paintBitmap(
        bitmap: AndroidImageBitmap,
        contentDescription: String?,
        modifier: N.l_2,
        contentScale: ContentScale,
        composer: Composer,
        changed: Int,
        defaultMask: Int,
    ) {
        val alignment = Alignment.Center
        val scale = if ((defaultMask and 0x10) != 0) ContentScale.Fit else contentScale
        // Bit 0x80 selects filter quality 1, and 0 is used otherwise; the value is applied only
        // when the painter is rebuilt.
        val filterQuality = if ((defaultMask and 0x80) != 0) 1 else 0
        val invalid = composer.changed(bitmap)
        var painter = composer.rememberedValue()
        // The painter is remembered and rebuilt only when composer.changed(bitmap) is true or nothing is
        // stored yet. Its size comes from the bitmap's pixel width and height.
        if (invalid || painter === Composer.Empty) {
            val image = bitmap.bitmap
            val size = IntSize(image.width, image.height)
            val bitmapPainter = BitmapPainter(bitmap, 0L, size)
            bitmapPainter.filterQuality = filterQuality
            composer.updateRememberedValue(bitmapPainter)
            painter = bitmapPainter
        }
        // Masking with 0x3ffff0 clears the painter slot, so paintContent always asks the composer
        // whether the painter instance changed. defaultMask is 0 because alignment, scale and
        // alpha are already resolved here.
        paintContent(
            painter as BitmapPainter,
            contentDescription,
            modifier,
            alignment,
            scale,
            1.0f,
            null,
            composer,
            changed and 0x3ffff0,
            0
        )
    }

    /**
     * Rounds up to the next whole pixel: 12.2 gives 13, -1.5 gives -1, and 7.0 stays 7.
     */
    @JvmStatic
    fun ceilToPx(value: Float): Int = Math.round(kotlin.math.ceil(value))

    /**
     * Builds the report in a fixed key order grouped by prefix. The application context must be a
     * VeyliApp, or the cast throws before any key is written.
     */
    @JvmStatic
    fun collectDeviceInfo(ctx: Context): Map<String, String> = buildMap {
        val app = ctx.applicationContext as VeyliApp
        putIfPresent(this, "device.manufacturer", Build.MANUFACTURER)
        putIfPresent(this, "device.brand", Build.BRAND)
        putIfPresent(this, "device.model", Build.MODEL)
        putIfPresent(this, "device.product", Build.PRODUCT)
        putIfPresent(this, "device.board", Build.BOARD)
        putIfPresent(this, "device.hardware", Build.HARDWARE)
        // Reading the secure setting may fail; the failure becomes null and the device.id key is
        // left out.
        val deviceId = runCatching {
            Settings.Secure.getString(ctx.contentResolver, "android_id")
        }.getOrNull()
        putIfPresent(this, "device.id", deviceId)
        // Combines two build values, for example "14 (API 34)".
        putIfPresent(this, "device.android", Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")")
        putIfPresent(this, "device.security_patch", Build.VERSION.SECURITY_PATCH)
        putIfPresent(this, "device.build", Build.DISPLAY)
        putIfPresent(this, "device.build_type", Build.TYPE)
        putIfPresent(this, "device.kernel", System.getProperty("os.version"))
        putIfPresent(this, "device.fingerprint", Build.FINGERPRINT)

        // Tries the "Hardware" line of /proc/cpuinfo, then "model name", then "Processor". A read
        // failure and the case where no line matches both give null, which falls back to
        // Build.HARDWARE unless that is blank.
        val cpu = runCatching {
            val lines = ArrayList<String>()
            File("/proc/cpuinfo").forEachLine { lines.add(it) }
            findCpuInfoValue("Hardware", lines)
                ?: findCpuInfoValue("model name", lines)
                ?: findCpuInfoValue("Processor", lines)
        }.getOrNull() ?: Build.HARDWARE.takeUnless { it.isBlank() }
        putIfPresent(this, "hardware.cpu", cpu)
        // putIfPresent accepts Any, so the core count is stored as its decimal text.
        putIfPresent(this, "hardware.cpu_cores", Runtime.getRuntime().availableProcessors())
        putIfPresent(this, "hardware.abis", Build.SUPPORTED_ABIS.joinToString())

        // getMemoryInfo fills the passed object in place; the line reads total then free memory,
        // for example "4.0 GB (1.5 GB free)".
        val memoryInfo = ActivityManager.MemoryInfo()
        ctx.getSystemService(ActivityManager::class.java).getMemoryInfo(memoryInfo)
        putIfPresent(
            this,
            "hardware.ram",
            formatBytes(memoryInfo.totalMem) + " (" + formatBytes(memoryInfo.availMem) + " free)"
        )
        // Only low-RAM devices get this key, since null is dropped by putIfPresent.
        putIfPresent(
            this,
            "hardware.ram_class",
            if (ctx.getSystemService(ActivityManager::class.java).isLowRamDevice) "low-RAM device" else null
        )

        // If StatFs cannot be built for the data directory, the storage key is left out.
        val statFs = runCatching { StatFs(Environment.getDataDirectory().path) }.getOrNull()
        if (statFs != null) {
            putIfPresent(
                this,
                "hardware.storage",
                formatBytes(statFs.totalBytes) + " (" + formatBytes(statFs.availableBytes) + " free)"
            )
        }

        // Sums the lengths of all regular files under filesDir/media at any depth; directories
        // themselves add nothing.
        val mediaCacheSize = File(ctx.filesDir, "media").walkTopDown()
            .filter { it.isFile }
            .sumOf { it.length() }
        putIfPresent(this, "hardware.media_cache", formatBytes(mediaCacheSize))

        // A missing thermal directory gives an empty array. A zone whose temp file is unreadable
        // or not a number is dropped. A reading of 45000 becomes 45.0, anything outside 1 to 150
        // is ignored, and the hottest zone is printed as "45 °C".
        val cpuTemp = runCatching {
            val zones = File("/sys/class/thermal").listFiles(FileFilter { it.name.startsWith("thermal_zone") })
                ?: arrayOf()
            zones.mapNotNull { zone ->
                File(zone, "temp").takeIf { it.canRead() }?.readText()?.trim()?.toLongOrNull()
            }
                // Readings above 1000 are reported in millidegrees
                .map { raw -> if (raw > 1000L) raw / 1000.0 else raw.toDouble() }
                .filter { it in 1.0..150.0 }
                .maxOrNull()
                ?.let { String.format(Locale.US, "%.0f \u00b0C", it) }
        }.getOrNull()
        putIfPresent(this, "hardware.cpu_temp", cpuTemp)

        val metrics = DisplayMetrics()
        val display = ctx.getSystemService(WindowManager::class.java).defaultDisplay
        // getRealMetrics reports the full display, so the resolution and dpi below are not reduced
        // by system bars.
        display.getRealMetrics(metrics)
        putIfPresent(this, "display.resolution", "${metrics.widthPixels}x${metrics.heightPixels}")
        putIfPresent(
            this,
            "display.dpi",
            "${metrics.densityDpi} dpi (\u00d7" + String.format(Locale.US, "%.2f", metrics.density) + ")"
        )
        putIfPresent(this, "display.refresh_rate", String.format(Locale.US, "%.0f Hz", display.refreshRate))
        // Requiring both dpi values above 20 keeps the divisions below away from zero. For
        // example, 1920x1080 at 160 dpi gives 12.0 by 6.75 inches, a diagonal of 13.77, printed as
        // 13.8".
        if (metrics.xdpi > 20.0f && metrics.ydpi > 20.0f) {
            val widthInches = metrics.widthPixels / metrics.xdpi
            val heightInches = metrics.heightPixels / metrics.ydpi
            val diagonal = sqrt(heightInches * heightInches + widthInches * widthInches)
            putIfPresent(this, "display.size", String.format(Locale.US, "%.1f\"", diagonal))
        }
        // Known HDR constants get names, and any other type is printed as its integer. An empty
        // array gives null, so the key is dropped.
        val hdr = runCatching {
            display.hdrCapabilities?.supportedHdrTypes?.takeIf { it.isNotEmpty() }?.joinToString { type ->
                when (type) {
                    Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION -> "Dolby Vision"
                    Display.HdrCapabilities.HDR_TYPE_HDR10 -> "HDR10"
                    Display.HdrCapabilities.HDR_TYPE_HLG -> "HLG"
                    Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS -> "HDR10+"
                    else -> type.toString()
                }
            }
        }.getOrNull()
        putIfPresent(this, "display.hdr", hdr)

        // Network entries are re-keyed under "network.", so "type" becomes "network.type". Each
        // value passes through putIfPresent again, so a type of "unknown" is left out of the
        // report.
        for ((key, value) in collectNetworkInfo(ctx)) {
            putIfPresent(this, "network.$key", value)
        }

        putIfPresent(this, "system.locale", Locale.getDefault().toLanguageTag())
        putIfPresent(this, "system.timezone", TimeZone.getDefault().id)
        // Boot time is the wall clock now minus the time elapsed since boot, shown in the default
        // time zone.
        putIfPresent(this, "system.boot_time", formatIsoDate(System.currentTimeMillis() - SystemClock.elapsedRealtime()))
        putIfPresent(this, "system.uptime", formatUptime(SystemClock.elapsedRealtime()))
        // The player uptime is the time elapsed since this process started, in the same units as
        // SystemClock.elapsedRealtime.
        putIfPresent(
            this,
            "system.player_uptime",
            formatUptime(SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime())
        )

        // The version text is fixed here rather than read from the package.
        putIfPresent(this, "app.version", "0.4.0 (build 5)")
        putIfPresent(this, "app.package", ctx.packageName)
        val installer = app.getDeviceOwnerPolicy().installerPackage
        // A null installer package is reported as "adb / unknown".
        putIfPresent(this, "app.installer", installer ?: "adb / unknown")
        // If the package lookup fails, both install dates are left out, while the keys after this
        // block are still written.
        val packageInfo = runCatching { ctx.packageManager.getPackageInfo(ctx.packageName, 0) }.getOrNull()
        if (packageInfo != null) {
            putIfPresent(this, "app.installed", formatIsoDate(packageInfo.firstInstallTime))
            putIfPresent(this, "app.updated", formatIsoDate(packageInfo.lastUpdateTime))
        }
        putIfPresent(
            this,
            "app.update_method",
            if (app.getDeviceOwnerPolicy().canUpdateSilently()) "silent" else "confirm on screen"
        )
        putIfPresent(this, "app.control_mode", app.getDeviceOwnerPolicy().getAccessMode())
        putIfPresent(this, "app.default_home", if (KioskController.isDefaultHome(ctx)) "yes" else "no")
        putIfPresent(this, "app.can_return_to_front", if (KioskController.canDrawOverlaysOrHome(ctx)) "yes" else "no")
        val webView = runCatching {
            val webViewPackage = WebView.getCurrentWebViewPackage()
            if (webViewPackage != null) webViewPackage.packageName + " " + webViewPackage.versionName else null
        }.getOrNull()
        putIfPresent(this, "app.webview", webView)
        // Stores only the count of entries that recentCrashes returns.
        putIfPresent(this, "app.crashes_5m", app.recentCrashes().size)

        // Registering a null receiver does not subscribe to anything; it only returns the last
        // sticky battery intent, or null if there is none.
        val battery = ctx.registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
        // Battery keys are written only when the intent reports a battery as present.
        if (battery != null && battery.getBooleanExtra("present", false)) {
            val level = battery.getIntExtra("level", -1)
            val scale = battery.getIntExtra("scale", 100)
            // Integer division truncates: level 37 with scale 50 gives 74%, and level 1 with scale
            // 3 gives 33%. A missing level (-1) or a zero scale skips the line.
            if (level >= 0 && scale > 0) {
                putIfPresent(this, "battery.level", "${level * 100 / scale}%")
            }
            putIfPresent(
                this,
                "battery.power",
                if (battery.getIntExtra("plugged", 0) != 0) "plugged in" else "on battery"
            )
        }
    }

    /** Stores the trimmed text of [value] unless it is missing, empty or "unknown". */
    @JvmStatic
    fun putIfPresent(map: MutableMap<String, String>, key: String, value: Any?) {
        // The "unknown" check runs after trimming and is case sensitive, so " unknown " is dropped
        // but "Unknown" is kept. A repeated key overwrites the earlier value.
        val text = value?.toString()?.trim()
        if (text != null && text.isNotEmpty() && text != "unknown") {
            map[key] = text
        }
    }

    /** Returns the value after the colon of the first line starting with [key], if non-empty. */
    @JvmStatic
    fun findCpuInfoValue(key: String, lines: ArrayList<String>): String? {
        // Matching is by prefix, so "Processor" also matches a longer key that starts with it. A
        // matching line with no colon returns the whole trimmed line, because substringAfter falls
        // back to the full string.
        val line = lines.firstOrNull { it.startsWith(key) } ?: return null
        val value = line.substringAfter(':').trim()
        return value.takeIf { it.isNotEmpty() }
    }

    @JvmStatic
    fun createFontFamilyResolver(context: Context): y0.e_2 {
        val fontLoader = h2.j_2(23, false)
        context.applicationContext
        val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= 31) y0.l_2.a.a(context) else 0
        val interceptor = y0.a_2(fontWeightAdjustment)
        return y0.e_2(fontLoader, interceptor)
    }

    @JvmStatic
    fun formatUptime(millis: Long): String {
        val seconds = millis / 1000
        return String.format(
            Locale.US,
            "%dd %02dh %02dm",
            seconds / 86400,
            seconds % 86400 / 3600,
            seconds % 3600 / 60
        )
    }

    @JvmStatic
    fun resolveConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
        var maxWidth = if ((!softWrap && !android.support.v4.media.session.b_2.B(overflow, 2)) || !F0.a_2.d(constraints)) {
            Int.MAX_VALUE
        } else {
            F0.a_2.h(constraints)
        }
        if (F0.a_2.j(constraints) != maxWidth) {
            // coerceIn throws if F0.a_2.j(constraints) exceeds maxWidth, so callers rely on that
            // order. For example, an intrinsic width of 150.3 rounds up to 151 and then clamps to
            // 120 when maxWidth is 120.
            maxWidth = ceilToPx(maxIntrinsicWidth).coerceIn(F0.a_2.j(constraints), maxWidth)
        }
        val maxHeight = F0.a_2.g(constraints)
        val minWidth = Math.min(0, 262142)
        // An unbounded width stays unbounded, and any other width is capped, so 300000 becomes
        // 262142.
        val width = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
        val heightLimit = Q3.l_2.I(if (width == Int.MAX_VALUE) minWidth else width)
        // The height upper bound is taken from Q3.l_2.I of the width; an unbounded maxHeight stays
        // unbounded.
        val height = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
        return Q3.l_2.C(minWidth, width, Math.min(heightLimit, 0), height)
    }

    @JvmStatic
    fun formatBytes(bytes: Long): String =
        if (bytes >= 1073741824L) {
            String.format(Locale.US, "%.1f GB", bytes / 1.073741824E9)
        } else {
            "${bytes / 1048576} MB"
        }

    @JvmStatic
    fun startEllipsisOffset(layout: Layout, line: Int, paint: Paint): Float {
        val lineLeft = layout.getLineLeft(line)
        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT && lineLeft < 0.0f) {
            val lineStart = layout.getLineStart(line)
            val ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
            // The ellipsis glyph is measured with the given paint and added to the text width up
            // to the ellipsis point.
            val textWidth = paint.measureText("\u2026") + ellipsisStart
            return when (layout.getParagraphAlignment(line)) {
                Layout.Alignment.ALIGN_CENTER -> Math.abs(lineLeft) + (layout.width - textWidth) / 2.0f
                else -> Math.abs(lineLeft) + (layout.width - textWidth)
            }
        }
        return 0.0f
    }

    @JvmStatic
    fun endEllipsisOffset(layout: Layout, line: Int, paint: Paint): Float {
        if (layout.getEllipsisCount(line) > 0) {
            if (layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT && layout.width < layout.getLineRight(line)) {
                val lineStart = layout.getLineStart(line)
                val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
                val ellipsisWidth = layout.getLineRight(line) - primaryHorizontal
                val textWidth = paint.measureText("\u2026") + ellipsisWidth
                return when (layout.getParagraphAlignment(line)) {
                    Layout.Alignment.ALIGN_CENTER ->
                        (layout.width - layout.getLineRight(line)) - (layout.width - textWidth) / 2.0f
                    else ->
                        (layout.width - layout.getLineRight(line)) - (layout.width - textWidth)
                }
            }
        }
        return 0.0f
    }

    @JvmStatic
    fun formatIsoDate(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(Date(millis))

    @JvmStatic
    fun measureWeightedChildren(
        policy: r.D_2,
        mainAxisMin: Int,
        crossAxisMin: Int,
        mainAxisMax: Int,
        crossAxisMax: Int,
        arrangementSpacing: Int,
        measureScope: k0.z_2,
        measurables: List<k0.w_2>,
        placeables: Array<k0.E_2?>,
        endIndex: Int,
    ): k0.y_2 {
        // Spacing is widened to Long so that weightChildrenCount - 1 times the spacing cannot
        // overflow Int.
        val arrangementSpacingPx = arrangementSpacing.toLong()
        val childrenMainAxisSize = IntArray(endIndex)
        var totalWeight = 0.0f
        var weightChildrenCount = 0
        var fixedSpace = 0
        var spaceAfterLastNoWeight = 0
        var crossAxisSpace = 0

        // Measure the children without weight first
        for (index in 0 until endIndex) {
            val child = measurables[index]
            // Children without r.E_2 parent data count as weight 0 and are measured in the first
            // pass.
            val parentData = child.q() as? r.E_2
            val weight = parentData?.a ?: 0.0f
            if (weight > 0.0f) {
                totalWeight += weight
                weightChildrenCount++
            } else {
                val remaining = mainAxisMax - fixedSpace
                var placeable = placeables[index]
                // A placeable already present in the array is reused, not measured again. A new
                // measurement gets the remaining space as its main bound: 0 if the space is
                // already overspent, and unbounded if mainAxisMax is unbounded.
                if (placeable == null) {
                    placeable = child.b(
                        policy.e(
                            0,
                            if (mainAxisMax == Int.MAX_VALUE) Int.MAX_VALUE else if (remaining < 0) 0 else remaining,
                            crossAxisMax,
                            false
                        )
                    )
                }
                val mainAxisSize = policy.c(placeable)
                val crossAxisSize = policy.d(placeable)
                childrenMainAxisSize[index] = mainAxisSize
                var leftover = remaining - mainAxisSize
                if (leftover < 0) {
                    leftover = 0
                }
                // The gap after a child is capped by what is left. With mainAxisMax 300 and
                // spacing 10, a child of 100 leaves 200, so fixedSpace becomes 110; a child that
                // fills the rest gets no gap.
                spaceAfterLastNoWeight = Math.min(arrangementSpacing, leftover)
                fixedSpace += mainAxisSize + spaceAfterLastNoWeight
                crossAxisSpace = Math.max(crossAxisSpace, crossAxisSize)
                placeables[index] = placeable
            }
        }

        val weightedSpace: Int
        if (weightChildrenCount == 0) {
            // With no weighted children, the gap after the last measured child is removed, so 110
            // above becomes 100.
            fixedSpace -= spaceAfterLastNoWeight
            weightedSpace = 0
        } else {
            // When the main axis is unbounded, weighted children share up to mainAxisMin instead.
            val targetSpace = if (mainAxisMax != Int.MAX_VALUE) mainAxisMax else mainAxisMin
            val arrangementSpacingTotal = (weightChildrenCount - 1) * arrangementSpacingPx
            var remainingToTarget = targetSpace - fixedSpace - arrangementSpacingTotal
            if (remainingToTarget < 0L) {
                remainingToTarget = 0L
            }
            // Long divided by Float gives a Float share per unit of weight. For example, 300 - 110
            // - 10 = 180 split over weights 1 and 2 gives 60 per unit, so the children get 60 and
            // 120.
            val weightUnitSpace = remainingToTarget / totalWeight
            var remainder = remainingToTarget
            // This pass only computes the rounding leftover. Zero-weight children subtract
            // nothing, and three weight-1 children sharing 100 subtract 33 each, leaving a
            // remainder of 1.
            for (index in 0 until endIndex) {
                val parentData = measurables[index].q() as? r.E_2
                val weight = parentData?.a ?: 0.0f
                val weightedSize = weightUnitSpace * weight
                try {
                    remainder -= Math.round(weightedSize).toLong()
                } catch (e: IllegalArgumentException) {
                    throw IllegalArgumentException(
                        "This log indicates a hard-to-reproduce Compose issue, modified with additional debugging details. Please help us by adding your experiences to the bug link provided. Thank you for helping us improve Compose. https://issuetracker.google.com/issues/297974033 mainAxisMax " +
                            mainAxisMax + "mainAxisMin " + mainAxisMin + "targetSpace " + targetSpace +
                            "arrangementSpacingPx " + arrangementSpacingPx + "weightChildrenCount " +
                            weightChildrenCount + "fixedSpace " + fixedSpace + "arrangementSpacingTotal " +
                            arrangementSpacingTotal + "remainingToTarget " + remainingToTarget + "totalWeight " +
                            totalWeight + "weightUnitSpace " + weightUnitSpace + "itemWeight " + weight +
                            "weightedSize " + weightedSize
                    ).initCause(e)
                }
            }

            // Measure the weighted children with their share of the remaining space
            var weightedChildrenSize = 0
            for (index in 0 until endIndex) {
                if (placeables[index] == null) {
                    val child = measurables[index]
                    val parentData = child.q() as? r.E_2
                    val weight = parentData?.a ?: 0.0f
                    if (!(weight > 0.0f)) {
                        throw IllegalStateException("All weights <= 0 should have placeables")
                    }
                    // Each weighted child takes one pixel of the leftover in the direction of its
                    // sign, so in the 100 / 3 case the first weighted child gets 34 and the others
                    // get 33, which adds up to exactly 100.
                    val remainderUnit = java.lang.Long.signum(remainder)
                    remainder -= remainderUnit.toLong()
                    val weightedSize = weightUnitSpace * weight
                    val childMainAxisSize = Math.max(0, Math.round(weightedSize) + remainderUnit)
                    val childConstraints = try {
                        // When r.E_2.b is true, or there is no parent data, the lower bound equals
                        // the child's share; otherwise the lower bound is 0. The share is always
                        // the upper bound.
                        val fill = parentData?.b ?: true
                        policy.e(
                            if (fill && childMainAxisSize != Int.MAX_VALUE) childMainAxisSize else 0,
                            childMainAxisSize,
                            crossAxisMax,
                            true
                        )
                    } catch (e: IllegalArgumentException) {
                        throw IllegalArgumentException(
                            "This log indicates a hard-to-reproduce Compose issue, modified with additional debugging details. Please help us by adding your experiences to the bug link provided. Thank you for helping us improve Compose. https://issuetracker.google.com/issues/300280216 mainAxisMax " +
                                mainAxisMax + "mainAxisMin " + mainAxisMin + "targetSpace " + targetSpace +
                                "arrangementSpacingPx " + arrangementSpacingPx + "weightChildrenCount " +
                                weightChildrenCount + "fixedSpace " + fixedSpace + "arrangementSpacingTotal " +
                                arrangementSpacingTotal + "remainingToTarget " + remainingToTarget + "totalWeight " +
                                totalWeight + "weightUnitSpace " + weightUnitSpace + "weight " + weight +
                                "weightedSize " + weightedSize + "crossAxisDesiredSize nullremainderUnit " +
                                remainderUnit + "childMainAxisSize " + childMainAxisSize
                        ).initCause(e)
                    }
                    val placeable = child.b(childConstraints)
                    val mainAxisSize = policy.c(placeable)
                    val crossAxisSize = policy.d(placeable)
                    childrenMainAxisSize[index] = mainAxisSize
                    weightedChildrenSize += mainAxisSize
                    crossAxisSpace = Math.max(crossAxisSpace, crossAxisSize)
                    placeables[index] = placeable
                }
            }
            // The weighted total, including the gaps between weighted children, is clamped so that
            // it never exceeds the space left after fixed children.
            weightedSpace = (weightedChildrenSize + arrangementSpacingTotal).toInt().coerceIn(
                0,
                mainAxisMax - fixedSpace
            )
        }

        val mainAxisSize = fixedSpace + weightedSpace
        // A negative total is treated as 0, and the layout is never smaller than mainAxisMin.
        val mainAxisLayoutSize = Math.max(if (mainAxisSize < 0) 0 else mainAxisSize, mainAxisMin)
        val crossAxisLayoutSize = Math.max(crossAxisSpace, Math.max(crossAxisMin, 0))
        val mainAxisPositions = IntArray(endIndex)
        for (index in 0 until endIndex) {
            mainAxisPositions[index] = 0
        }
        // The zeroed positions array is filled through policy.f and then passed with the
        // placeables to policy.a.
        policy.f(mainAxisLayoutSize, measureScope, childrenMainAxisSize, mainAxisPositions)
        return policy.a(placeables, measureScope, mainAxisPositions, mainAxisLayoutSize, crossAxisLayoutSize)
    }

    @JvmStatic
    fun collectNetworkInfo(ctx: Context): Map<String, String> = buildMap {
        runCatching {
            val connectivityManager = ctx.getSystemService(ConnectivityManager::class.java)
            val activeNetwork = connectivityManager.activeNetwork
            // With no active network, only type "offline" is recorded.
            if (activeNetwork == null) {
                put("type", "offline")
            } else {
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                put(
                    "type",
                    when {
                        // Transports are checked in a fixed order, so a network that reports both
                        // wifi and VPN is listed as "wifi".
                        capabilities == null -> "unknown"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "vpn"
                        else -> "other"
                    }
                )
                val linkProperties = connectivityManager.getLinkProperties(activeNetwork)
                if (linkProperties != null) {
                    // Only IPv4 addresses are kept and joined with ", ". An IPv6-only link gives
                    // an empty string, and no lan_ip is stored.
                    val lanIp = linkProperties.linkAddresses
                        .map { it.address }
                        .filterIsInstance<Inet4Address>()
                        .joinToString { it.hostAddress }
                    if (lanIp.isNotEmpty()) {
                        put("lan_ip", lanIp)
                    }
                    val interfaceName = linkProperties.interfaceName
                    if (interfaceName != null) {
                        put("interface", interfaceName)
                    }
                    // At most the first two DNS servers are listed.
                    val dns = linkProperties.dnsServers.take(2).joinToString { it.hostAddress }
                    if (dns.isNotEmpty()) {
                        put("dns", dns)
                    }
                }
                if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    val wifiManager = ctx.applicationContext.getSystemService(WifiManager::class.java)
                    if (wifiManager != null) {
                        val connectionInfo = wifiManager.connectionInfo
                        if (connectionInfo != null) {
                            // Readings of -127 dBm and below are skipped. The level is computed
                            // over five steps, 0 to 4, which is why it is printed out of 4.
                            if (connectionInfo.rssi > -127) {
                                put(
                                    "wifi_signal",
                                    connectionInfo.rssi.toString() + " dBm (" +
                                        WifiManager.calculateSignalLevel(connectionInfo.rssi, 5) + "/4)"
                                )
                            }
                            if (connectionInfo.linkSpeed > 0) {
                                put("wifi_link", "${connectionInfo.linkSpeed} Mbps")
                            }
                            if (connectionInfo.frequency > 0) {
                                // Frequency is in MHz; above 5925 is "6 GHz", above 4900 "5 GHz".
                                put("wifi_band", if (connectionInfo.frequency > 5925) "6 GHz" else if (connectionInfo.frequency > 4900) "5 GHz" else "2.4 GHz")
                            }
                        }
                    }
                }
                if (capabilities != null) {
                    // Integer division truncates, so 1500 kbps is reported as "1 Mbps" and 800
                    // kbps as "0 Mbps". A zero or negative estimate is left out.
                    val downstreamKbps = capabilities.linkDownstreamBandwidthKbps.takeIf { it > 0 }
                    if (downstreamKbps != null) {
                        put("bandwidth_estimate", "${downstreamKbps / 1000} Mbps")
                    }
                }
            }
        }
    }
}
