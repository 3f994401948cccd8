package cloud.veyli.player

import android.app.Application
import app.device.DeviceOwnerPolicy

/** The application (written here only as far as the root check and the device report name it; the app's start completes it). */
class VeyliApp : Application() {
    private val deviceOwnerPolicy = lazy { DeviceOwnerPolicy(this) }

    fun getDeviceOwnerPolicy(): DeviceOwnerPolicy = deviceOwnerPolicy.value

    /** Times (epoch ms) of the crashes CrashHandler keeps in the "app" preferences. */
    fun recentCrashes(): List<Long> =
        getSharedPreferences("app", MODE_PRIVATE).getString("crashes", null)?.split(',')?.mapNotNull { it.trim().toLongOrNull() } ?: emptyList()
}
