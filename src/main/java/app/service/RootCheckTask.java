package app.service;

import Q2.z_2;

import app.device.DeviceOwnerPolicy;
import app.logging.LoggerHolder;
import app.logging.FileLogWriter;

import android.util.Log;

import cloud.veyli.player.VeyliApp;

import q3.x_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Looks for an su binary and, if one exists, records whether it grants root.
 */
public final class RootCheckTask extends W2.i_2 implements e3.e_2 {

    private final VeyliApp app;

    public RootCheckTask(VeyliApp veyliApp, U2.d_2 continuation) {
        super(2, continuation);
        this.app = veyliApp;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        // The task is copied with the new continuation and run once right away; the unit value is
        // returned whatever it reports.
        x_2 coroutineScope = (x_2) scope;
        RootCheckTask task = (RootCheckTask) this.h((U2.d_2) continuation, coroutineScope);
        z_2 unit = z_2.a;
        task.j(unit);
        return unit;
    }

    @Override
    public final U2.d_2 h(U2.d_2 continuation, Object value) {
        return new RootCheckTask(this.app, continuation);
    }

    @Override
    public final Object j(Object one) {
        Q2.a_2.e(one);
        DeviceOwnerPolicy policy = this.app.getDeviceOwnerPolicy();
        // Only the first su path that exists is tested. The loop breaks after one check, so the
        // result is logged at most once.
        List suPaths = R2.m_2.D0(new String[]{"/system/xbin/su", "/system/bin/su",
                "/sbin/su", "/su/bin/su"});
        if (!suPaths.isEmpty()) {
            Iterator it = suPaths.iterator();
            while (it.hasNext()) {
                if ((new File((String) it.next())).exists()) {
                    Object result;
                    try {
                        // The command runs "su -c id" with stderr merged into stdout, so error
                        // text cannot block the process on an unread pipe.
                        Process process = (new ProcessBuilder(new String[]{"su", "-c", "id"})).redirectErrorStream(true).
                                start();
                        // The wait is bounded at 3 seconds. A timeout counts as not rooted, and
                        // the process is left running.
                        boolean finished = process.waitFor(3L,
                                TimeUnit.SECONDS);
                        boolean rooted;
                        if (finished && process.exitValue() == 0) {
                            String out = android.support.v4.media.session.b_2.O(new BufferedReader(new InputStreamReader(process.getInputStream(), n3.a_2.a), 8192));
                            // Root is reported only when the command exits with 0 within the
                            // timeout and its output contains "uid=0".
                            rooted = n3.j_2.g0(out, "uid=0");
                        } else {
                            rooted = false;
                        }

                        result = rooted;
                    } catch (Throwable error) {
                        result = Q2.a_2.b(error);
                    }

                    // Any exception while starting or reading the process is wrapped as a failure
                    // and recorded as not rooted.
                    if (result instanceof Q2.l_2) {
                        result = false;
                    }
                    policy.rooted = (Boolean) result;
                    String status = policy. rooted ? "available" : "not available";
                    String msg = "root ".concat(status);
                    Log.i("Device", msg);
                    // The file logger may not be set up yet, so the message is always sent to
                    // logcat and to the file only when a logger exists.
                    FileLogWriter currentLogger = LoggerHolder.writer;
                    if (currentLogger != null) {
                        DateTimeFormatter formatter = FileLogWriter.TIME_FORMAT;
                        currentLogger.write('I', "Device", msg, null);
                    }
                    break;
                }
            }
        }
        return z_2.a;
    }
}
