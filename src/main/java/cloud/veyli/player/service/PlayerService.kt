package cloud.veyli.player.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** The player's foreground service (written here only as far as KioskController names it: the Context it starts the player from). */
class PlayerService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
