package app.logging

/**
 * The app's file log, once the app has opened one; null until then, and callers then log to logcat only.
 */
object LoggerHolder {
    /**
     * Volatile so a writer set on one thread is seen by loggers on other threads.
     */
    @JvmField
    @Volatile
    var writer: FileLogWriter? = null
}
