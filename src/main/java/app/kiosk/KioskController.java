/*
 * Keeps the player activity in front on a kiosk device. It starts MainActivity from the player
 * service and schedules an alarm that relaunches it. It records kiosk pauses as an end time in the
 * "kiosk" preferences and reports whether the player came back to the front. The two volatile
 * flags are shared across threads: playerFront is only read in this class, and resumeWarned limits
 * the warning in checkPlayerInFront to once for each stretch the player is away.
 * canDrawOverlaysOrHome and isDefaultHome test the two conditions that warning names.
 */
package app.kiosk;

import android.app.ActivityOptions;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import app.logging.FileLogWriter;

import cloud.veyli.player.MainActivity;
import cloud.veyli.player.service.PlayerService;

import kotlin.jvm.internal.Intrinsics;

import app.logging.LoggerHolder;

public final class KioskController {
    private static final String TAG = "Kiosk";

    public static volatile boolean playerFront;
    public static volatile boolean resumeWarned;

    /**
     * NEW_TASK is required to start an activity from a service context, and REORDER_TO_FRONT
     * brings an existing MainActivity forward. Any exception is logged together with the reason
     * and then swallowed.
     */
    public static void launchPlayer(PlayerService ctx, String reason) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        try {
            Intent intent = new Intent(ctx, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
            ctx.startActivity(intent);
        } catch (Exception e) {
            String msg = "could not start the player (" + reason + ")";
            Intrinsics.checkNotNullParameter(msg, "msg");
            Log.w(TAG, msg, e);
            FileLogWriter w = LoggerHolder.writer;
            if (w != null) {
                w.write('W', TAG, msg, e);
            }
        }
    }

    public static boolean canDrawOverlaysOrHome(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Before API 29 this is always true; from API 29 on it needs either the overlay permission
        // or this app being the default home.
        return Build.VERSION.SDK_INT < 29 || Settings.canDrawOverlays(ctx) || isDefaultHome(ctx);
    }

    public static boolean isDefaultHome(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intent addCategory = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME");
        Intrinsics.checkNotNullExpressionValue(addCategory, "addCategory(...)");
        // MATCH_DEFAULT_ONLY resolves HOME the way a home press would; if no single home activity
        // is the default, the match is not this package and the result is false.
        ResolveInfo resolve = ctx.getPackageManager().resolveActivity(addCategory, PackageManager.MATCH_DEFAULT_ONLY);
        // A null resolve or a null activityInfo gives null, which never equals this package's
        // name.
        String pkg = (resolve != null && resolve.activityInfo != null) ? resolve.activityInfo.packageName : null;
        return Intrinsics.areEqual(pkg, ctx.getPackageName());
    }

    public static void pauseKiosk(Context ctx, long durationMs) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Stores an absolute end time under paused_until and writes it asynchronously. For
        // example, durationMs 600000 at time T stores T+600000 and logs "kiosk paused for 600s";
        // integer division would log 1500 ms as 1s.
        ctx.getSharedPreferences("kiosk", 0).edit().putLong("paused_until", System.currentTimeMillis() + durationMs).apply();
        String msg = "kiosk paused for " + (durationMs / 1000) + "s";
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.i(TAG, msg);
        FileLogWriter w = LoggerHolder.writer;
        if (w != null) {
            w.write('I', TAG, msg, null);
        }
    }

    public static void checkPlayerInFront(Context ctx, String reason) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Seeing the player in front resets the flag, so the next time the player is missing a new
        // warning is logged.
        if (playerFront) {
            String msg = "player back in front (" + reason + ")";
            Intrinsics.checkNotNullParameter(msg, "msg");
            Log.i(TAG, msg);
            FileLogWriter w = LoggerHolder.writer;
            if (w != null) {
                w.write('I', TAG, msg, null);
            }
            resumeWarned = false;
        } else if (!resumeWarned) {
            // warn only once until the player comes back to the front
            resumeWarned = true;
            // The "(neither is set)" suffix is added only when canDrawOverlaysOrHome is false.
            String msg = "Android didn't bring the player back (" + reason + "): allow \"Display over other apps\" or make Tavlo the default HOME app" + (canDrawOverlaysOrHome(ctx) ? "" : " (neither is set)");
            Intrinsics.checkNotNullParameter(msg, "msg");
            Log.w(TAG, msg, null);
            FileLogWriter w = LoggerHolder.writer;
            if (w != null) {
                w.write('W', TAG, msg, null);
            }
        }
    }

    public static void scheduleResume(Context ctx, long delayMs) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        int i = Build.VERSION.SDK_INT;
        Bundle options = null;
        // From API 34 the options allow a creator background start; below that the options stay
        // null.
        if (i >= 34) {
            ActivityOptions basic = ActivityOptions.makeBasic();
            basic = BackgroundActivityOptions.withBackgroundStartAllowed(basic);
            options = basic.toBundle();
        }
        Intent intent = new Intent(ctx, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
        // Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent on every call, so a
        // new schedule replaces the pending alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT, options);
        AlarmManager alarms = ctx.getSystemService(AlarmManager.class);
        // The trigger is wall-clock time, and RTC_WAKEUP wakes the device when it fires; for
        // example, delayMs 5000 fires about five seconds from now.
        long triggerAt = System.currentTimeMillis() + delayMs;
        // fall back to an inexact alarm when exact alarms are not permitted
        if (i >= 31 && !alarms.canScheduleExactAlarms()) {
            alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        } else {
            // Below API 31, or when exact alarms are permitted, the alarm is exact and may fire
            // while the device is idle.
            alarms.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }
}
