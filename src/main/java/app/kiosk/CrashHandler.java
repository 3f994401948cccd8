/*
 * Handles uncaught exceptions by recording the crash time, scheduling a relaunch and killing the
 * process. The new timestamp joins the stored recent list, and the list's size sets the delay.
 * That delay goes to KioskController.scheduleResume after the crash is logged to Logcat and, when
 * present, to the file log. Whatever fails inside, the process is still killed and exits with
 * status 10.
 */
package app.kiosk;

import android.os.Process;
import android.util.Log;

import app.logging.FileLogWriter;

import cloud.veyli.player.VeyliApp;

import kotlin.jvm.internal.Intrinsics;

import app.logging.LoggerHolder;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

/**
 * Records each crash, schedules a relaunch whose delay grows with the number of
 * recent crashes, then kills the process.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final VeyliApp app;

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        VeyliApp veyliApp = this.app;
        int i = VeyliApp.stable;
        try {
            long currentTimeMillis = System.currentTimeMillis();
            ArrayList list = new ArrayList(CollectionsKt.plus(veyliApp.recentCrashes(), currentTimeMillis));
            // commit writes the comma-joined timestamps before returning, so the updated list is
            // saved before the process is killed below.
            veyliApp.getSharedPreferences("app", 0).edit().putString("crashes", CollectionsKt.joinToString(list, ",", "", "", -1, "...", null)).commit();
            int size = list.size();
            long delayMs = 2000;
            // Under three recent crashes the delay stays 2 s. From three on it starts at 30 s and
            // doubles per extra crash, capped at 600 s: 3→30 s, 4→60 s, 5→120 s, 6→240 s, 7→480 s,
            // 8 or more→600 s. Limiting the shift to 10 keeps the long far from overflow.
            if (size >= 3) {
                int doublings = size - 3;
                delayMs = kotlin.ranges.RangesKt.coerceAtMost(30000L << (doublings > 10 ? 10 : doublings), 600000L);
            }
            Intrinsics.checkNotNullParameter("crash on " + thread.getName() + "; relaunching in " + (delayMs / 1000) + "s (" + list.size() + " recent)", "msg");
            Log.e("VeyliApp", "crash on " + thread.getName() + "; relaunching in " + (delayMs / 1000) + "s (" + list.size() + " recent)", th);
            FileLogWriter fileLogWriter = LoggerHolder.writer;
            if (fileLogWriter != null) {
                fileLogWriter.write('E', "VeyliApp", "crash on " + thread.getName() + "; relaunching in " + (delayMs / 1000) + "s (" + list.size() + " recent)", th);
            }
            KioskController.scheduleResume(veyliApp, delayMs);
        } catch (Throwable unused) {
            Process.killProcess(Process.myPid());
            System.exit(10);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
        Process.killProcess(Process.myPid());
        System.exit(10);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    public CrashHandler(VeyliApp veyliApp) {
        this.app = veyliApp;
    }
}
