/*
 * Decides what the app may do on the device, based on whether it is the device owner or marked as
 * rooted. When it is device owner, applyPolicies locks the device to this app: lock task allowed,
 * keyguard and status bar off, uninstall blocked, safe boot disabled, this app pinned as home and
 * location permissions granted. allowedFeatures, canUpdateSilently and getAccessMode each ask
 * isDeviceOwner again on every call rather than caching the answer. They also read the rooted
 * flag, which this class never sets itself.
 */
package app.device;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import app.compat.DevicePolicyCompat;

import app.logging.LoggerHolder;

import app.logging.FileLogWriter;

import cloud.veyli.player.MainActivity;
import cloud.veyli.player.device.VeyliAdminReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies device-owner hardening when the app holds device-owner status,
 * and reports which remote features the app can offer.
 */
public final class DeviceOwnerPolicy {
   public final Context context;
   public final DevicePolicyManager policyManager;
   public final ComponentName adminComponent;
   /**
    * Starts false and is set from outside this class; it is volatile so other threads see the
    * change.
    */
   public volatile boolean rooted;
   /**
    * Set only after the whole sequence succeeds; a failure part way leaves it false, so the next
    * call repeats every step from the start.
    */
   public volatile boolean policiesApplied;

   public DeviceOwnerPolicy(Context ctx) {
      Intrinsics.checkNotNullParameter(ctx, "ctx");
      this.context = ctx;
      this.policyManager = (DevicePolicyManager)ctx.getSystemService(DevicePolicyManager.class);
      this.adminComponent = new ComponentName(ctx, VeyliAdminReceiver.class);
   }

   public final boolean isDeviceOwner() {
      try {
         // Any failure, including a null policy manager from getSystemService, is reported as not
         // device owner.
         return this.policyManager.isDeviceOwnerApp(this.context.getPackageName());
      } catch (Throwable e) {
         return false;
      }
   }

   public final void applyPolicies() {
      if (this.isDeviceOwner()) {
         if (!this.policiesApplied) {
            try {
               // Allowing the package in lock task mode is what lets the app pin itself.
               this.policyManager.setLockTaskPackages(this.adminComponent, new String[]{this.context.getPackageName()});
               this.policyManager.setKeyguardDisabled(this.adminComponent, true);
               this.policyManager.setStatusBarDisabled(this.adminComponent, true);
               this.policyManager.setUninstallBlocked(this.adminComponent, this.context.getPackageName(), true);
               this.policyManager.addUserRestriction(this.adminComponent, "no_safe_boot");
               if (Build.VERSION.SDK_INT >= 28) {
                  DevicePolicyCompat.applyApi28Policies(this.policyManager, this.adminComponent);
               }

               // MAIN with the HOME and DEFAULT categories is the launcher intent, so the
               // persistent preference makes MainActivity the home screen.
               IntentFilter homeFilter = new IntentFilter("android.intent.action.MAIN");
               homeFilter.addCategory("android.intent.category.HOME");
               homeFilter.addCategory("android.intent.category.DEFAULT");
               this.policyManager.addPersistentPreferredActivity(this.adminComponent, homeFilter, new ComponentName(this.context, MainActivity.class));

               for (String permission : Arrays.asList("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
                  // Granting both location permissions lets LocationTracker start without a
                  // prompt.
                  this.policyManager.setPermissionGrantState(this.adminComponent, this.context.getPackageName(), permission, DevicePolicyManager.PERMISSION_GRANT_STATE_GRANTED);
               }

               this.policiesApplied = true;
               Log.i("Device", "device owner policies applied");
               FileLogWriter writer = LoggerHolder.writer;
               if (writer != null) {
                  writer.write('I', "Device", "device owner policies applied", null);
               }
            } catch (Throwable e) {
               Log.w("Device", "device owner policies failed", e);
               FileLogWriter writer = LoggerHolder.writer;
               if (writer != null) {
                  writer.write('W', "Device", "device owner policies failed", e);
               }
            }
         }
      }
   }

   public final List<String> allowedFeatures() {
      boolean canReboot = this.isDeviceOwner();
      // At most eight entries: six fixed ones, reboot when device owner or rooted, and exactly one
      // update mode. Example: a standard install that is not self-installed yields seven entries,
      // ending in prompt_update.
      List<String> features = new ArrayList<>(10);
      features.add("restart_app");
      features.add("screenshot");
      features.add("volume");
      features.add("brightness");
      features.add("display_power");
      features.add("collect_logs");
      if (!canReboot) {
         canReboot = this.rooted;
      }

      if (canReboot) {
         features.add("reboot");
      }

      String updateMode;
      if (this.canUpdateSilently()) {
         updateMode = "silent_update";
      } else {
         updateMode = "prompt_update";
      }

      features.add(updateMode);
      return Collections.unmodifiableList(features);
   }

   public final boolean canUpdateSilently() {
      // Silent update holds for a device owner, for a rooted device, or on API 31+ when this app
      // is its own installer; any other case falls through to false.
      boolean deviceOwner = this.isDeviceOwner();
      boolean allowed = true;
      if (!deviceOwner) {
         if (this.rooted) {
            return true;
         }

         // API 31+: allowed when the app is its own installer
         if (Build.VERSION.SDK_INT >= 31 && Intrinsics.areEqual(this.getInstallerPackage(), this.context.getPackageName())) {
            return allowed;
         }

         allowed = false;
      }

      return allowed;
   }

   public final String getInstallerPackage() {
      try {
         // API 30+ reads the installer from the install source info, while older releases use the
         // deprecated direct call. Any failure gives null, which never matches the package name,
         // so silent update is then denied.
         if (Build.VERSION.SDK_INT >= 30) {
            return this.context.getPackageManager().getInstallSourceInfo(this.context.getPackageName()).getInstallingPackageName();
         }

         return this.context.getPackageManager().getInstallerPackageName(this.context.getPackageName());
      } catch (Throwable e) {
         return null;
      }
   }

   public final String getAccessMode() {
      String mode;
      // Device owner takes precedence over root when both hold.
      if (this.isDeviceOwner()) {
         mode = "device_owner";
      } else if (this.rooted) {
         mode = "root";
      } else {
         mode = "standard";
      }

      return mode;
   }
}
