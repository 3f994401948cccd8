package app.kiosk

import app.logging.AppLog

/** The player's log lines, under the tag "Player". */
object PlayerLog {
    /**
     * Both go to logcat and, once it is opened, the file log.
     */
    fun i(message: String) = AppLog.i("Player", message)

    fun w(message: String, error: Throwable? = null) = AppLog.w("Player", message, error)
}
