package app.device

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationTrackerTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun fix(lat: Double, accuracy: Float) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = 13.4
        this.accuracy = accuracy
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    @Test
    fun aFixIsReportedUntilMarkedSent() {
        // The permission and the enabled provider are in place before startTracking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val tracker = LocationTracker(app)
        tracker.startTracking()

        shadowOf(manager).simulateLocation(fix(52.5, 20f))
        // The simulated fix is delivered on the main looper; idling it lets the tracker see it
        // before toReport.
        shadowOf(Looper.getMainLooper()).idle()
        val first = tracker.toReport()!!
        assertEquals(52.5, first.lat, 0.0)
        assertEquals(20.0, first.accuracyM!!, 0.0)
        tracker.markSent(first)
        // Once marked sent, the same fix is not reported again.
        assertNull(tracker.toReport())

        // Ten minutes later, a fix 1 km away with the same accuracy replaces it and is reported in turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        // 0.009° of latitude × about 111 km per degree ≈ 1 km from the first fix.
        shadowOf(manager).simulateLocation(fix(52.509, 20f))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(52.509, tracker.toReport()!!.lat, 0.0)
    }
}
