package cloud.veyli.player.device

import android.app.admin.DeviceAdminReceiver

/** The device-admin component that device-owner status is granted to. */
class VeyliAdminReceiver : DeviceAdminReceiver()
