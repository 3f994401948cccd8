/*
 * Runs as a coroutine body. invoke builds a fresh task and runs its body once, and that body
 * checks four fixed su paths in order and stops at the first one that exists. For that path it
 * runs su -c id, with su looked up by name and not by the path found. It waits up to three seconds
 * and stores in the device-owner policy whether the output shows uid 0, then logs the outcome. If
 * no path exists, policy.rooted is left untouched and nothing is logged.
 */
package app.service;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.device.DeviceOwnerPolicy;
import app.logging.LoggerHolder;
import app.logging.FileLogWriter;

import android.util.Log;

import cloud.veyli.player.VeyliApp;

import kotlinx.coroutines.CoroutineScope;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Looks for an su binary and, if one exists, records whether it grants root.
 */
public final class RootCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {

    private final VeyliApp app;

    public RootCheckTask(VeyliApp veyliApp, Continuation continuation) {
        super(2, continuation);
        this.app = veyliApp;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        RootCheckTask task = (RootCheckTask) this.create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body is called directly and its result is ignored; it never suspends, so invoke
        // returns Unit.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RootCheckTask(this.app, continuation);
    }

    @Override
    public final Object invokeSuspend(Object one) {
        // Rethrows at once if the value passed in is a failed Result.
        ResultKt.throwOnFailure(one);
        DeviceOwnerPolicy policy = this.app.getDeviceOwnerPolicy();
        List suPaths = CollectionsKt.listOf(new String[]{"/system/xbin/su", "/system/bin/su",
                "/sbin/su", "/su/bin/su"});
        if (!suPaths.isEmpty()) {
            Iterator it = suPaths.iterator();
            while (it.hasNext()) {
                if ((new File((String) it.next())).exists()) {
                    Object result;
                    try {
                        // Stderr is merged into stdout, so any error text is read too, and only
                        // output that contains uid=0 counts as root.
                        Process process = (new ProcessBuilder(new String[]{"su", "-c", "id"})).redirectErrorStream(true).
                                start();
                        boolean finished = process.waitFor(3L,
                                TimeUnit.SECONDS);
                        boolean rooted;
                        if (finished && process.exitValue() == 0) {
                            String out = TextStreamsKt.readText(new BufferedReader(new InputStreamReader(process.getInputStream(), Charsets.UTF_8), 8192));
                            // Case-sensitive substring test: output such as uid=0(root)
                            // gid=0(root) gives true.
                            rooted = StringsKt.contains(out, "uid=0", false);
                        } else {
                            rooted = false;
                        }

                        result = rooted;
                    } catch (Throwable error) {
                        // Any exception, for example su failing to start, becomes a failure value
                        // that the next check turns into false.
                        result = ResultKt.createFailure(error);
                    }

                    if (result instanceof Result.Failure) {
                        result = false;
                    }
                    policy.rooted = (Boolean) result;
                    String status = policy. rooted ? "available" : "not available";
                    String msg = "root ".concat(status);
                    Log.i("Device", msg);
                    // The shared writer is read once into a local, so the null check and the write
                    // call use the same object.
                    FileLogWriter currentLogger = LoggerHolder.writer;
                    if (currentLogger != null) {
                        currentLogger.write('I', "Device", msg, null);
                    }
                    // Only the first existing path is checked; later paths are skipped.
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
