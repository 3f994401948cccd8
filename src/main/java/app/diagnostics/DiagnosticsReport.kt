/*
 * Builds the ordered rows of the diagnostics panel from live sources: the application object's
 * updater, device-owner policy, logs, crash list, location tracker, session and pairing
 * controller, plus system services, build constants, kiosk preferences and a device-detail map.
 * Each row carries a label, a display string and, where given, a health flag. Rows come out as
 * fixed status rows, then labelled device details, then pairing and connection rows. Every call
 * reads its sources afresh and keeps no state between calls.
 */
package app.diagnostics

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.SystemClock
import app.command.Connecting
import app.command.Offline
import app.command.Online
import app.device2.DeviceReport
import app.kiosk.BASE_URL
import app.kiosk.KioskController
import cloud.veyli.player.VeyliApp

/**
 * Labeled rows shown in the diagnostics panel.
 */
object DiagnosticsReport {
    // raw device-detail keys → readable labels shown in the diagnostics panel
    private val labels = linkedMapOf(
        "network.type" to "Network",
        "network.lan_ip" to "IP address",
        "network.wifi_signal" to "Wi-Fi signal",
        "hardware.storage" to "Storage",
        "hardware.media_cache" to "Media cache",
        "hardware.cpu" to "CPU",
        "hardware.cpu_temp" to "CPU temperature",
        "display.resolution" to "Display",
        "display.refresh_rate" to "Refresh rate",
        "app.installer" to "Installed by",
        "app.updated" to "Last updated",
        "device.id" to "Device ID"
    )

    fun buildDiagnostics(ctx: Context): List<DiagnosticItem> {
        val app = ctx.applicationContext as VeyliApp
        val am = ctx.getSystemService(ActivityManager::class.java)
        val mem = ActivityManager.MemoryInfo().also(am::getMemoryInfo)
        val isHome = KioskController.isDefaultHome(ctx); val overlay = KioskController.canDrawOverlaysOrHome(ctx)
        // A failing detail report leaves the detail section empty instead of aborting the whole
        // panel.
        val deviceDetails = runCatching { DeviceReport.collectDeviceInfo(ctx) }.getOrDefault(emptyMap())

        // "what's the updater doing, and where did the last attempt end"
        val update = app.updater.value.status.current
        // The version prefix appears only when a version is set. For example, version 1.2, build 7
        // and state ready_to_install give "1.2 (7) ready to install", and downloading with
        // progress 0.42 gives "1.2 (7) downloading 42%".
        val updateText = when {
            update == null -> "no update yet"
            update.state == "downloading" -> "${update.version?.let { "$it (${update.build}) " } ?: ""}downloading " +
                update.progress?.let { "${(it * 100).toInt()}%" }.orEmpty()
            update.state == "failed" -> "${update.version?.let { "$it (${update.build}) " } ?: ""}failed: ${update.error.orEmpty()}"
            else -> "${update.version?.let { "$it (${update.build}) " } ?: ""}${update.state.replace('_', ' ')}"
        }
        val updateMethod = if (app.getDeviceOwnerPolicy().isDeviceOwner()) "silent (installs by itself)"
        else "needs a tap on screen — make it device owner for silent updates"
        // The third argument marks a row as healthy. Updates counts as healthy when no status
        // exists yet, and Memory uses the system low-memory flag, with both figures shown as whole
        // megabytes.
        val base = listOf(
            DiagnosticItem("Player", "0.4.0 (5)"),
            DiagnosticItem("Updates", updateText, update?.state != "failed"),
            DiagnosticItem("Update method", updateMethod, app.getDeviceOwnerPolicy().isDeviceOwner()),
            DiagnosticItem("Device", "${Build.MANUFACTURER} ${Build.MODEL}"),
            DiagnosticItem("Android", "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"),
            DiagnosticItem("ABIs", Build.SUPPORTED_ABIS.joinToString()),
            DiagnosticItem("Memory", "${mem.availMem / (1024 * 1024)} MB free of ${mem.totalMem / (1024 * 1024)} MB", ok = !mem.lowMemory),
            DiagnosticItem("Uptime", SystemClock.elapsedRealtime().let {
                // Uptime counts time since boot, including deep sleep. For example, 90,061,000 ms
                // is 90061 s, shown as "1d 01h 01m", with leftover seconds dropped.
                val s = it / 1000
                "%dd %02dh %02dm".format(s / 86400, (s % 86400) / 3600, (s % 3600) / 60)
            }),
            DiagnosticItem("Default HOME app", if (isHome) "Lumadex" else "another app — HOME leaves the player", isHome),
            DiagnosticItem("Can return to front", if (overlay) "yes" else "no — allow \"Display over other apps\"", overlay),
            DiagnosticItem("Kiosk", run {
                // The kiosk counts as paused only while a stored paused_until epoch-millisecond
                // time lies in the future. An absent value reads as 0, so the kiosk shows as
                // active.
                if (ctx.getSharedPreferences("kiosk", Context.MODE_PRIVATE).getLong("paused_until", 0L) > System.currentTimeMillis()) "paused" else "active"
            }),
            DiagnosticItem("Crashes (5 min)", app.recentCrashes().size.toString(), app.recentCrashes().isEmpty()),
            DiagnosticItem("Logs", "${app.log.listLogFiles().size} files, ${app.log.listLogFiles().sumOf { it.length() } / 1024} KB"),
            DiagnosticItem("Control mode", app.getDeviceOwnerPolicy().getAccessMode(), app.getDeviceOwnerPolicy().getAccessMode() != "standard"),
            DiagnosticItem("Capabilities", app.getDeviceOwnerPolicy().allowedFeatures().joinToString()),
            run {
                val tracker = app.locationTracker()
                // Checks go from a missing service, to a missing permission, to no fix yet.
                // Accuracy is truncated, so 12.7 m shows as ±12 m.
                val text = when {
                    tracker.locationManager == null -> "no location service"
                    !tracker.hasLocationPermission() -> "permission not granted (map uses the IP estimate)"
                    tracker.bestFix == null -> "waiting for a fix"
                    else -> tracker.bestFix!!.let {
                        "%.4f, %.4f%s".format(it.lat, it.lng, it.accuracyM?.let { m -> " ±${m.toInt()} m" }.orEmpty())
                    }
                }
                DiagnosticItem("Location", text, tracker.hasLocationPermission())
            },
            DiagnosticItem("Server", BASE_URL),
        )
        // Detail rows follow the order of the report map, not the labels table. The !! cannot fail
        // because the filter kept only labelled keys.
        val details = deviceDetails.filterKeys { it in labels }.map { (k, v) ->
            DiagnosticItem(labels[k]!!, v)
        }
        val link = listOf(
            DiagnosticItem("Screen", app.session().credentials?.screenId ?: "not paired"),
            DiagnosticItem("Connection", when (val s = app.pairingController.value.connection?.stateFlowWrapper?.value) {
                // A missing connection and a missing state wrapper both give null, which is shown
                // as pairing. The row is healthy only while the state is Online.
                null -> "pairing"
                is Connecting -> "connecting"
                is Online -> if (s.viaHttp) "online (HTTP fallback)" else "online (WebSocket)"
                is Offline -> "offline: ${s.reason}"
            }, app.pairingController.value.connection?.stateFlowWrapper?.value is Online),
            DiagnosticItem("Credentials", if (app.credentialStore.value.encrypted) "encrypted (Keystore)" else "unencrypted — Keystore unavailable", app.credentialStore.value.encrypted),
        )
        return base + details + link
    }
}
