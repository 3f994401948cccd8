// Stand-in for the app's back end: the command-line start of StandInServer, with the dashboard user's calls
// that make sense before any screen exists as options (the rest are the /admin endpoints it serves).
@file:JvmName("Main")

package server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import java.io.File
import kotlin.system.exitProcess

private const val USAGE = """Stand-in for the player's back end, on 127.0.0.1.
Options:
  --port N                 port (default 0: any free one)
  --base PATH              API base path (default /api/v1/player)
  --manifest FILE          publish this manifest body; its media name files of --folder under "file"
  --folder DIR             folder of the media files (default: the manifest's folder)
  --widgets FILE           JSON object: widget id -> the data GET /widgets/{id}/data answers
  --release FILE           publish FILE as a release, with --release-version V and --release-build N
                           (and --release-channel C, --release-min-sdk N, --release-abi A)
  --confirm NAME           confirm every pairing code under the screen name NAME ...
  --confirm-after S        ... once the code is S seconds old (default 0)
  --command TYPE[=PARAMS]  queue this command (params a JSON object) for each screen as it is paired
  --access-ttl S           access token lifetime (default 3600)
  --pairing-ttl S          pairing code lifetime (default 900)
  --poll-interval S        pairing poll interval (default 3)
  --next-poll S            heartbeat next_poll_s (default 30)
  --for S                  stop after S seconds (default: run until stopped)"""

fun main(args: Array<String>) {
    val opts = HashMap<String, String>()
    val commands = ArrayList<String>()
    var i = 0
    while (i < args.size) {
        val name = args[i].removePrefix("--")
        if (args[i] == "--help" || !args[i].startsWith("--") || i + 1 >= args.size) {
            System.err.println(USAGE)
            exitProcess(if (args[i] == "--help") 0 else 2)
        }
        if (name == "command") commands += args[i + 1] else opts[name] = args[i + 1]
        i += 2
    }
    val server = StandInServer(opts["port"]?.toInt() ?: 0, opts["base"] ?: "/api/v1/player")
    opts["access-ttl"]?.let { server.accessTtlS = it.toLong() }
    opts["pairing-ttl"]?.let { server.pairingTtlS = it.toLong() }
    opts["poll-interval"]?.let { server.pollIntervalS = it.toInt() }
    opts["next-poll"]?.let { server.nextPollS = it.toInt() }
    server.autoConfirmName = opts["confirm"]
    opts["confirm-after"]?.let { server.autoConfirmAfterS = it.toLong() }
    for (c in commands) server.queueOnPairing(c.substringBefore('='), c.substringAfter('=', "").ifEmpty { null })
    server.start()

    opts["manifest"]?.let { path ->
        val file = File(path)
        val widgets = opts["widgets"]?.let { (Json.parseToJsonElement(File(it).readText()) as JsonObject).mapValues { e -> e.value.toString() } }
        val version = server.publishContent(file.readText(), File(opts["folder"] ?: file.absoluteFile.parent), widgets.orEmpty())
        println("published content, version $version")
    }
    opts["release"]?.let { path ->
        val release = server.publishRelease(File(path), opts["release-version"] ?: error("--release-version missing"),
            opts["release-build"]?.toInt() ?: error("--release-build missing"), opts["release-channel"] ?: "stable",
            opts["release-min-sdk"]?.toInt() ?: 26, opts["release-abi"] ?: "universal")
        println("published release $release")
    }
    println("API base:  ${server.apiBase}")
    println("live link: ${server.wsUrl}")
    println("admin:     ${server.adminBase}")
    System.out.flush()

    val seconds = opts["for"]?.toLong()
    if (seconds == null) Thread.currentThread().join() else Thread.sleep(seconds * 1000)
    server.stop()
}
