package app.logging

import android.util.Log

/**
 * Logs a line to logcat and to the file log.
 */
object AppLog {
    fun i(tag: String, message: String) {
        Log.i(tag, message)
        // Skipped until LoggerHolder has a writer; logcat always gets the line.
        LoggerHolder.writer?.write('I', tag, message, null)
    }

    fun w(tag: String, message: String, error: Throwable? = null) {
        Log.w(tag, message, error)
        LoggerHolder.writer?.write('W', tag, message, error)
    }
}
