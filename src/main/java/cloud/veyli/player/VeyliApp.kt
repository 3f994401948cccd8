package cloud.veyli.player

import android.app.Application
import app.device.DeviceOwnerPolicy

/** The application (written here only as far as the root check names it; the app's start completes it). */
class VeyliApp : Application() {
    private val deviceOwnerPolicy = lazy { DeviceOwnerPolicy(this) }

    fun getDeviceOwnerPolicy(): DeviceOwnerPolicy = deviceOwnerPolicy.value
}
