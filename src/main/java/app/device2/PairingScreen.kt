/*
 * Draws a display's pairing, identification, diagnostics, PIN-entry and download-progress screens
 * in Compose, plus small helpers for text ranges, duration conversion, size shrinking and QR
 * bitmaps. Each screen gets all its data and callbacks from the caller and keeps no state of its
 * own, except the countdown clock in showExpiryNotice and the remembered QR bitmap and device line
 * in showPairingCode. The pairing screen shows the code, uses showExpiryNotice for the countdown,
 * and calls createQrCode to build a scannable image of the same code. The three reflection fields
 * stay null until prepareScaleAndRotateBuilder fills them, so that call must succeed before they
 * are used.
 */
package app.device2

import android.graphics.Bitmap
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.brand.Logo
import app.diagnostics.DiagnosticItem
import app.kiosk.Identify
import app.theme.Palette
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.math.max
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.coroutines.delay

// Cached reflection handles for media3's ScaleAndRotateTransformation.Builder
@JvmField
var scaleAndRotateBuilderConstructor: Constructor<*>? = null

/**
 * Stays null until prepareScaleAndRotateBuilder resolves it; it is looked up by name, so it takes
 * a Float primitive argument.
 */
@JvmField
var setRotationDegreesMethod: Method? = null

/**
 * Set together with the constructor and setRotationDegreesMethod, so all three are either all
 * filled or still null after a failed lookup.
 */
@JvmField
var buildMethod: Method? = null

fun areEqual(lhs: Int, rhs: Int): Boolean {
    return lhs == rhs
}

/**
 * Returns null when the configuration has no value stored under key.
 */
fun lookupValue(config: SemanticsConfiguration, key: SemanticsPropertyKey<*>): Any? {
    return config.props[key]
}

// Packs start and end into one Long, start in the high 32 bits
fun packTextRange(start: Int, end: Int): Long {
    // A negative start would spread its sign bits across the whole high half, so both bounds are
    // checked first and fail with IllegalArgumentException.
    require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
    require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
    // End is masked to 32 bits and start shifted above it; for example start 2 and end 5 pack to
    // 0x0000000200000005.
    return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}

fun convertDurationUnit(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    val targetTimeUnit = targetUnit.toTimeUnit()
    val sourceTimeUnit = sourceUnit.toTimeUnit()
    // TimeUnit.convert truncates, so factor is how many whole target units fit in one source unit,
    // and it is 0 when the source unit is finer than the target.
    val factor = targetTimeUnit.convert(1L, sourceTimeUnit)
    if (factor > 0L) {
        // A coarser source unit scales up, e.g. 1.5 seconds to milliseconds gives factor 1000 and
        // 1500.0.
        return value * factor
    }
    // A finer source unit divides instead, e.g. 1500 ms to seconds: factor is 0,
    // MILLISECONDS.convert(1, SECONDS) is 1000, result 1.5.
    return value / sourceTimeUnit.convert(1L, targetTimeUnit)
}

@Throws(ClassNotFoundException::class, NoSuchMethodException::class)
fun prepareScaleAndRotateBuilder() {
    // Lookups run only while any handle is missing, so after one success later calls cost nothing.
    if (scaleAndRotateBuilderConstructor == null || setRotationDegreesMethod == null || buildMethod == null) {
        // Resolving the nested Builder by name throws ClassNotFoundException when media3's effect
        // library is not on the classpath, and the fields keep their previous values.
        val builderClass = Class.forName("androidx.media3.effect.ScaleAndRotateTransformation\$Builder")
        scaleAndRotateBuilderConstructor = builderClass.getConstructor()
        setRotationDegreesMethod = builderClass.getMethod("setRotationDegrees", Float::class.javaPrimitiveType)
        buildMethod = builderClass.getMethod("build")
    }
}

fun shrinkSize(size: Size, amount: Float): Size {
    // Each side is clamped at zero on its own, so shrinking 10×3 by 5 gives 5×0 rather than a
    // negative height.
    return Size(max(0.0f, size.width - amount), max(0.0f, size.height - amount))
}

// ---------- Composables ----------

@Composable
fun showExpiryNotice(untilMs: Long) {
    // Holds the current wall-clock time as Compose state, so every update recomposes the countdown
    // text.
    val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Keyed on untilMs, so a new expiry restarts the ticker; the loop runs until the effect leaves
    // composition, which cancels it at delay.
    LaunchedEffect(untilMs) {
        while (true) {
            now.longValue = System.currentTimeMillis()
            delay(1000L)
        }
    }
    // Remaining time in whole seconds
    val diff = (untilMs - now.longValue) / 1000
    // Once the expiry has passed, the display stays at 0:00 instead of going negative; e.g. 125400
    // ms left is 125 s, shown as 2:05.
    val remaining = if (diff < 0L) 0L else diff
    Row {
        Text(
            text = String.format("New code in %d:%02d", remaining / 60, remaining % 60),
            color = Color.White.copy(alpha = 0.5f),
            fontSize = 16.sp,
        )
        Spacer(Modifier.width(4.dp))
    }
}

@Composable
fun showDiagnostics(
    deviceOwner: Boolean,
    onRelease: () -> Unit,
    items: List<DiagnosticItem>,
    onClose: () -> Unit,
    onAndroidSettings: () -> Unit,
    onAllowOverlay: () -> Unit,
    onSetHome: () -> Unit,
    onCrashTest: () -> Unit,
    onUnpair: () -> Unit,
    locationGranted: Boolean,
    onAllowLocation: () -> Unit,
) {
    // A translucent full-screen scrim, so the screen underneath stays faintly visible around the
    // centered panel.
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.85f)),
        contentAlignment = Alignment.Center,
    ) {
        // The outer padding sits outside the rounded background and the inner padding inside it,
        // so the panel has both a margin and inner spacing; the scroll makes long item lists
        // reachable.
        Column(
            modifier = Modifier
                .widthIn(max = 720.dp)
                .fillMaxWidth()
                .padding(24.dp)
                .background(Palette.surface, RoundedCornerShape(16.dp))
                .padding(24.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            Text("Diagnostics", color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(16.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Button(onClick = onClose) { Text("Close") }
                OutlinedButton(onClick = onSetHome) { Text("Set as home app") }
                OutlinedButton(onClick = onAllowOverlay) { Text("Allow return to front") }
            }
            Spacer(Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedButton(onClick = onAndroidSettings) { Text("Android settings (pause 10 min)") }
                OutlinedButton(onClick = onCrashTest) { Text("Crash test") }
                // Allow location is offered only while locationGranted is false.
                if (!locationGranted) {
                    OutlinedButton(onClick = onAllowLocation) { Text("Allow location (fleet map)") }
                }
            }
            Spacer(Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedButton(onClick = onUnpair) { Text("Unpair this screen") }
                // The release action appears only when the caller reports the app as device owner.
                if (deviceOwner) {
                    OutlinedButton(onClick = onRelease) { Text("Release device (leave managed mode)") }
                }
            }
            Spacer(Modifier.height(20.dp))
            for (item in items) {
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Text(
                        text = item.label,
                        modifier = Modifier.weight(0.4f),
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 15.sp,
                    )
                    // ok true shows the value in the success color, false in the warning color,
                    // and null in plain white for items with no pass or fail state.
                    val valueColor = when (item.ok) {
                        true -> Palette.success
                        false -> Palette.warning
                        null -> Color.White
                    }
                    Text(
                        text = item.value,
                        modifier = Modifier.weight(0.6f),
                        color = valueColor,
                        fontSize = 15.sp,
                    )
                }
            }
        }
    }
}

@Composable
fun showScreenTitle(
    identity: Identify,
    onDismiss: () -> Unit,
) {
    // Dismisses itself after 10 seconds. A new identity restarts the timer, and leaving
    // composition earlier cancels it, so onDismiss is not called twice.
    LaunchedEffect(identity) {
        delay(10_000L)
        onDismiss()
    }
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0xE6000000)),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // A blank name falls back to a generic label, so the large line is never empty.
            Text(
                identity.name.ifEmpty { "This screen" },
                color = Color.White,
                fontSize = 72.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(12.dp))
            Text(identity.screenId, color = Palette.accent, fontSize = 28.sp)
        }
    }
}

@Composable
fun showPairingCode(
    code: String?,
    expiryMs: Long,
    message: String?,
) {
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(64.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(horizontalAlignment = Alignment.Start) {
                Logo(Modifier.height(56.dp))
                Spacer(Modifier.height(24.dp))
                Text(
                    "Pair this screen",
                    color = Color.White,
                    fontSize = 34.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    "In the Acme dashboard, open Screens \u2192 Add screen\nand enter this code:",
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 20.sp,
                    lineHeight = 28.sp,
                )
                Spacer(Modifier.height(24.dp))
                // Until a code arrives, a spinner takes the place of the code and countdown, and
                // the QR column on the right is omitted.
                if (code != null) {
                    // Six-character codes are shown as two groups of three
                    Text(
                        if (code.length == 6) code.take(3) + "-" + code.drop(3) else code,
                        color = Color.White,
                        fontSize = 96.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Monospace,
                        letterSpacing = 6.sp,
                    )
                    Spacer(Modifier.height(8.dp))
                    // The countdown recomposes once a second without recomposing the rest of this
                    // column.
                    showExpiryNotice(expiryMs)
                } else {
                    CircularProgressIndicator(modifier = Modifier.size(56.dp), color = Palette.accent)
                }
                // A message is shown beneath, whether a code or the spinner is displayed.
                if (message != null) {
                    Spacer(Modifier.height(16.dp))
                    Text(message, color = Palette.warning, fontSize = 18.sp)
                }
            }
            if (code != null) {
                // Generate QR code bitmap for the pairing URL
                val qrBitmap = remember(code) {
                    createQrCode("https://app.acme.example".trimEnd('/') + "/screens?pair=" + code)
                }
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(
                        bitmap = qrBitmap.asImageBitmap(),
                        contentDescription = "Pairing QR code",
                        modifier = Modifier
                            .size(260.dp)
                            .background(Color.White, RoundedCornerShape(12.dp))
                            .padding(12.dp),
                    )
                    Spacer(Modifier.height(12.dp))
                    Text(
                        "or scan with your phone",
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 16.sp,
                    )
                }
            }
        }
        val context = LocalContext.current
        // Computed once per composition of this screen, so device details and the network lookup
        // are not repeated on recomposition.
        val deviceLine = remember {
            listOfNotNull(
                "Acme Player 0.4.0 (build 5)",
                (Build.MANUFACTURER + " " + Build.MODEL).trim(),
                "Android " + Build.VERSION.RELEASE,
                runCatching { DeviceReport.collectNetworkInfo(context)["lan_ip"]?.substringBefore(',') }.getOrNull(),
            ).joinToString("  \u00b7  ")
        }
        Text(
            deviceLine,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 20.dp),
            color = Color.White.copy(alpha = 0.4f),
            fontSize = 13.sp,
        )
    }
}

@Composable
fun showPinPad(
    pin: String,
    error: String?,
    onDigit: (String) -> Unit,
    onBackspace: () -> Unit,
    onClose: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.9f)),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("Diagnostics PIN", color = Color.White, fontSize = 26.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(12.dp))
            // PIN dots display
            val dots = "\u2022".repeat(pin.length)
            // A single space stands in when nothing has been entered, so the dots line still takes
            // up its height and the pad below does not jump.
            Text(dots.ifEmpty { " " }, color = Color.White, fontSize = 40.sp)
            if (error != null) {
                Text(error, color = Palette.warning, fontSize = 16.sp)
            }
            Spacer(Modifier.height(16.dp))
            // Number pad
            for (row in listOf("123", "456", "789")) {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    for (ch in row) {
                        OutlinedButton(onClick = { onDigit(ch.toString()) }) {
                            Text(ch.toString())
                        }
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
            // The bottom row puts close and backspace on either side of 0, in the usual keypad
            // layout.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedButton(onClick = onClose) { Text("✕") }
                OutlinedButton(onClick = { onDigit("0") }) { Text("0") }
                OutlinedButton(onClick = onBackspace) { Text("⌫") }
            }
        }
    }
}

@Composable
fun showDownloadProgress(
    done: Int,
    total: Int,
) {
    Box(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Pinned to the bottom center over whatever is behind it, with no background of its own.
        Text("Downloading content… $done of $total", color = Color.White.copy(alpha = 0.6f), fontSize = 16.sp)
    }
}

// ---------- QR encode ----------

fun createQrCode(text: String): Bitmap {
    // The quiet-zone margin is set to zero because showPairingCode supplies the white border
    // through its background and padding.
    val hints = mapOf(EncodeHintType.MARGIN to 0)
    // The matrix may come back larger than 512 when the content needs more modules, so the bitmap
    // size is taken from the matrix, not the request.
    val bitMatrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512, hints)
    val width = bitMatrix.width
    val height = bitMatrix.height
    val pixels = IntArray(width * height)
    for (i in pixels.indices) {
        // Pixels are stored row by row: index i maps to column i % width and row i / width, e.g.
        // 1030 in a 512-wide matrix is (6, 2). Set modules are opaque black and the rest opaque
        // white.
        pixels[i] = if (bitMatrix[i % width, i / width]) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
    }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}
