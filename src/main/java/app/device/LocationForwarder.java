/*
 * Location listener registered by LocationTracker that passes each new fix straight to
 * offerLocation, where the accuracy filter decides whether it replaces the best fix.
 */
package app.device;

import android.location.Location;
import android.location.LocationListener;

import kotlin.jvm.internal.Intrinsics;

public final class LocationForwarder implements LocationListener {
   public final LocationTracker tracker;

   public LocationForwarder(LocationTracker tracker) {
      this.tracker = tracker;
   }

   @Override
   public final void onLocationChanged(Location loc) {
      Intrinsics.checkNotNullParameter(loc, "loc");
      this.tracker.offerLocation(loc);
   }
}
