/*
 * Sends each emitted value to one of four effects fixed by kind, and target's type is tied to that
 * kind: the app, a p0_2, the main activity, or a snapshot list. Each branch casts both value and
 * target itself, so a mismatched pair fails with ClassCastException on the first emit. Every
 * branch finishes without suspending and returns Unit.
 */
package app.service;

import android.app.Activity;
import android.view.WindowManager;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.device.ControlsState;
import app.display.Html5PackageCache;

import cloud.veyli.player.MainActivity;
import cloud.veyli.player.VeyliApp;

import n0.p0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlinx.coroutines.flow.FlowCollector;

import sync.Manifest;
import sync.ManifestMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

/**
 * Flow collector whose action on each value is chosen by {@code kind}.
 * 0 drops the cached HTML packages a new manifest no longer names, 1 sets the frame clock's motion
 * duration scale, 2 applies the controls' brightness and display power to the activity's window, any
 * other keeps the list of interactions still in progress.
 */
public final class ActionDispatcher implements FlowCollector {
    /**
     * Set once per instance; it picks the branch and decides how target and value are cast.
     */
    public final int kind;
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
       switch (kind) {
           case 0: {
               // drop cached HTML packages the manifest no longer references
               Manifest item = (Manifest) value;
               Html5PackageCache cache = (Html5PackageCache) ((VeyliApp) target).html5Cache.getValue();
               Set result;
               Iterable media;
               // A null manifest or a null media list gives null here, then an empty keep set
               // below, so every cached folder is deleted.
               if (item != null && (media = item.media) != null) {
                   ArrayList htmlMedia = new ArrayList<>();
                   for (Object element : media) {
                       // Only entries whose type is exactly html count; their sha256 values name
                       // the folders to keep, and entries without a hash are skipped.
                       if (Intrinsics.areEqual(((ManifestMedia) element).type, "html")) {
                           htmlMedia.add(element);
                       }
                   }
                   ArrayList hashes = new ArrayList<>();
                   for (ManifestMedia entry : (ArrayList<ManifestMedia>) htmlMedia) {
                       String sha256 = entry.sha256;
                       if (sha256 != null) {
                           hashes.add(sha256);
                       }
                   }
                   result = CollectionsKt.toSet(hashes);
               } else {
                   result = null;
               }

               if (result == null) {
                   result = EmptySet.INSTANCE;
               }

               // Holds the cache's monitor while listing and deleting, so other code that locks
               // the same cache waits until the clean-up ends.
               synchronized (cache) {
                   Iterable hashes = (Iterable) result;
                   ArrayList lowered = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hashes, 10));
                   for (String hash : (Iterable<String>) hashes) {
                       // Manifest hashes are lowered with Locale.ROOT, so ABC1 becomes abc1;
                       // folder names are not lowered, so a folder named with capitals never
                       // matches keep.
                       String lower = hash.toLowerCase(Locale.ROOT);
                       lowered.add(lower);
                   }
                   Set keep = CollectionsKt.toSet(lowered);

                   // listFiles returns null when root is missing or unreadable, and then nothing
                   // is deleted.
                   File[] files = cache.root.listFiles();
                   if (files != null) {
                       ArrayList stale = new ArrayList<>();
                       for (File it : files) {
                           // Plain files at the cache root are left alone; only directories whose
                           // name is not in keep are removed.
                           if (it.isDirectory() && !keep.contains(it.getName())) {
                               stale.add(it);
                           }
                       }
                       for (File folder : (ArrayList<File>) stale) {
                           FilesKt.deleteRecursively(folder);
                       }
                   }
               }
               return Unit.INSTANCE;
           }

           case 1: {
               // value must be a Number; its float goes to the target with no clamping.
               float level = ((Number) value).floatValue();
               ((p0_2) target).
                       i.j(level);
               return Unit.INSTANCE;
           }

           case 2: {
               ControlsState state = (ControlsState) value;
               Activity activity = (MainActivity) target;
               WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
               float brightness;
               // Display off forces brightness to 0 whatever the stored level is.
               if (state.displayOff) {
                   brightness = 0.0F;
               } else {
                   Integer level = state.brightness;
                   // Percent to fraction: 50 gives 0.5, 0 is raised to 0.01 and 150 is cut to 1.0;
                   // a null level gives -1, which leaves brightness to the system setting.
                   brightness = level != null
                           ? RangesKt.coerceIn(level.intValue() / 100.0F, 0.01F, 1.0F)
                           : -1.0F;
               }

               attributes.screenBrightness = brightness;
               // The changed params only take effect once they are written back with
               // setAttributes.
               activity.getWindow().setAttributes(attributes);
               // When the display is off, the screen may sleep; otherwise it is turned on and kept on.
               if (state.displayOff) {
                   activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
               } else {
                   activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
               }

               return Unit.INSTANCE;
            }
           default: {
               q.h_2 event = (q.h_2) value;
               SnapshotStateList interactions = (SnapshotStateList) target;
               // q.f_2, q.d_2 and q.k_2 events are added as themselves; q.g, q.e_2, q.l_2 and
               // q.j_2 remove the object held in their field a. Any other event type leaves the
               // list unchanged.
               if (event instanceof q.f_2) {
                   interactions.add(event);
               } else if (event instanceof q.g) {
                   interactions.remove(((q.g) event).a);
               } else if (event instanceof q.d_2) {
                   interactions.add(event);
               } else if (event instanceof q.e_2) {
                   interactions.remove(((q.e_2) event).a);
               } else if (event instanceof q.k_2) {
                   interactions.add(event);
               } else if (event instanceof q.l_2) {
                   interactions.remove(((q.l_2) event).a);
               } else if (event instanceof q.j_2) {
                   interactions.remove(((q.j_2) event).a);
               }

               return Unit.INSTANCE;
           }
       }
    }
}
