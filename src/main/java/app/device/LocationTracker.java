/*
 * Keeps a best-known location fix and reports it once per change. startTracking seeds bestFix from
 * the most accurate cached location under a day old and then subscribes to provider updates. Every
 * fix, seeded or live, goes through the filter in offerLocation. The heartbeat side calls toReport
 * to get a fix the server has not seen, then calls markSent once that fix was accepted, which
 * records it as lastFix so the same fix is not offered again.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import app.logging.LoggerHolder;

import app.logging.FileLogWriter;

import app.slides.SlideRenderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

import player.net.GeoFix;

/**
 * Tracks the device location. Location is only collected while a location
 * permission is held. New fixes pass an accuracy filter so a single noisy
 * jump doesn't replace a more accurate fix.
 */
public final class LocationTracker {
   public final Context context;
   /**
    * Millisecond clock, CurrentTimeSupplier by default; used for cached fix ages and the sent
    * timestamp.
    */
   public final Function0 clock;
   public final LocationManager locationManager;
   /**
    * Last fix handed to markSent; toReport compares bestFix against it.
    */
   public volatile GeoFix lastFix;
   public volatile GeoFix bestFix;
   public volatile boolean started;
   /**
    * Clock time of the last markSent call.
    */
   public volatile long fixTime;
   /**
    * Created once, so the same listener instance is registered with every provider.
    */
   public final LocationForwarder listener;

   public LocationTracker(Context ctx) {
      Function0 currentTime = CurrentTimeSupplier.instance;
      this.context = ctx;
      this.clock = currentTime;
      this.locationManager = (LocationManager)ctx.getSystemService(LocationManager.class);
      this.listener = new LocationForwarder(this);
   }

   public final boolean hasLocationPermission() {
      // Returns true as soon as either permission is granted; coarse location alone is enough.
      List<String> permissions = Arrays.asList("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
      boolean empty = permissions.isEmpty();
      boolean granted = false;
      if (!empty) {
         Iterator<String> iterator = permissions.iterator();

         do {
            if (!iterator.hasNext()) {
               return granted;
            }
         } while(this.context.checkSelfPermission(iterator.next()) != PackageManager.PERMISSION_GRANTED);

         granted = true;
      }

      return granted;
   }

   /**
    * The fix for the next heartbeat: the best fix, unless the server already has it.
    */
   public final GeoFix toReport() {
      GeoFix fix = this.bestFix;
      // The comparison uses GeoFix.equals, so a fix equal to the one last sent is held back until
      // a different best fix arrives.
      if (fix == null || fix.equals(this.lastFix)) {
         return null;
      }
      return fix;
   }

   /**
    * Called once a heartbeat carrying the fix was accepted, so it is not sent again.
    */
   public final void markSent(GeoFix fix) {
      this.lastFix = fix;
      this.fixTime = ((Number) this.clock.invoke()).longValue();
   }

   public final void offerLocation(Location location) {
      Double accuracy;
      if (location.hasAccuracy()) {
         accuracy = Double.valueOf(location.getAccuracy());
      } else {
         accuracy = null;
      }

      // Accuracy stays null when the platform reports none, which changes how the filter below
      // treats the fix.
      GeoFix fix = new GeoFix(location.getLatitude(), location.getLongitude(), accuracy, location.getProvider());
      GeoFix previous = this.bestFix;
      if (previous != null) {
         Double previousAccuracy = previous.accuracyM;
         boolean accept = true;
         // Worked example with an old accuracy of 10 m: a new 15 m fix passes because 15 <= 20,
         // while a new 30 m fix passes only if it lies more than 40 m away.
         if (accuracy != null && previousAccuracy != null) {
            double newAccuracy = accuracy;
            double oldAccuracy = previousAccuracy;
            // a much less accurate fix is only taken when it lies outside both accuracy radii
            if (!(newAccuracy <= 2.0 * oldAccuracy) && !(SlideRenderer.distanceMeters(fix, previous) > oldAccuracy + newAccuracy)) {
               accept = false;
            }
         } else if (previousAccuracy != null) {
            // A new fix without accuracy never replaces one that has it; when the previous fix has
            // no accuracy, any new fix is taken.
            accept = false;
         }

         if (!accept) {
            return;
         }
      }

      this.bestFix = fix;
   }

   public final void startTracking() {
      LocationManager manager = this.locationManager;
      if (manager != null) {
         // started is set only once permission is confirmed, so a call made before the grant does
         // nothing and a later call can still start tracking.
         if (!this.started) {
            if (this.hasLocationPermission()) {
               this.started = true;
               List<String> providers;
               try {
                  // Only enabled providers are listed. If the query fails the list is empty, no
                  // updates are requested and the log reports none enabled.
                  providers = manager.getProviders(true);
               } catch (Throwable e) {
                  providers = Collections.emptyList();
               }

               ArrayList<Location> cached = new ArrayList<>();
               Iterator<String> providerIterator = providers.iterator();

               while(providerIterator.hasNext()) {
                  String provider = providerIterator.next();
                  Location lastKnown;
                  try {
                     lastKnown = manager.getLastKnownLocation(provider);
                  } catch (Throwable e) {
                     lastKnown = null;
                  }

                  if (lastKnown != null) {
                     cached.add(lastKnown);
                  }
               }

               // keep cached fixes younger than one day
               ArrayList<Location> recent = new ArrayList<>();
               for (Location candidate : cached) {
                  long age = ((Number)this.clock.invoke()).longValue() - candidate.getTime();
                  // 86,400,000 ms is 24 hours; a location with a future timestamp gives a negative
                  // age and is kept.
                  if (age < 86400000L) {
                     recent.add(candidate);
                  }
               }

               // pick the most accurate one; fixes without accuracy rank last
               Iterator<Location> recentIterator = recent.iterator();
               Location best;
               if (!recentIterator.hasNext()) {
                  best = null;
               } else {
                  best = recentIterator.next();
                  if (recentIterator.hasNext()) {
                     float bestAccuracy;
                     if (best.hasAccuracy()) {
                        bestAccuracy = best.getAccuracy();
                     } else {
                        bestAccuracy = Float.MAX_VALUE;
                     }

                     do {
                        Location candidate = recentIterator.next();
                        float candidateAccuracy;
                        if (candidate.hasAccuracy()) {
                           candidateAccuracy = candidate.getAccuracy();
                        } else {
                           candidateAccuracy = Float.MAX_VALUE;
                        }

                        // The strict comparison keeps the earlier location on a tie. Example:
                        // accuracies of 25 m, none and 12 m pick the 12 m fix.
                        if (Float.compare(bestAccuracy, candidateAccuracy) > 0) {
                           best = candidate;
                           bestAccuracy = candidateAccuracy;
                        }
                     } while(recentIterator.hasNext());
                  }
               }

               if (best != null) {
                  // Seeding through offerLocation applies the same filter, so a cached fix cannot
                  // replace a better one already held.
                  this.offerLocation(best);
               }

               for (String provider : Arrays.asList("network", "gps", "passive")) {
                  if (providers.contains(provider)) {
                     try {
                        // Requests use a minimum interval of 600,000 ms (10 minutes) and a minimum
                        // distance of 50 m, with callbacks on the main looper. A provider that
                        // fails is logged and the others are still tried.
                        manager.requestLocationUpdates(provider, 600000L, 50.0F, this.listener, Looper.getMainLooper());
                     } catch (Throwable e) {
                        String failure = "location updates from " + provider + " unavailable: " + e.getMessage();
                        Log.w("Location", failure, null);
                        FileLogWriter writer = LoggerHolder.writer;
                        if (writer != null) {
                           writer.write('W', "Location", failure, null);
                        }
                     }
                  }
               }

               String joined = String.join(", ", providers);
               String message = "location tracking started (providers: " + (joined.length() == 0 ? "none enabled" : joined) + ")";
               Log.i("Location", message);
               FileLogWriter writer = LoggerHolder.writer;
               if (writer != null) {
                  writer.write('I', "Location", message, null);
               }
            }
         }
      }
   }
}
