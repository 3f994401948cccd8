/*
 * One Function1 class whose behavior is picked by kind; first and second carry the captured values
 * each branch needs. Kind 0 is FileLogWriter's retention test and also deletes expired files. Kind
 * 1 returns a copied ControlsState with a checked style. Kind 2 removes a Handler callback. Kind 3
 * records download progress in the updater status. Any other kind passes a Holder's value to a
 * Consumer.
 */
package app.logging;

import kotlin.Unit;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.time.LocalDate;
import java.util.Set;

import kotlin.ranges.RangesKt;

import async.Consumer;
import async.Holder;
import app.device.ControlsState;
import player.net.PlayerUpdateStatus;
import player.net.PlayerRelease;
import android.os.Handler;
import app.updater.OtaPrefs;
import app.updater.Updater;

import kotlin.jvm.functions.Function1;

public final class LogLambda implements Function1 {
    /**
     * Selects the branch in invoke. first, second and the argument must have the types that branch
     * casts to, or invoke throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public LogLambda(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean expired;
        Unit unitValue = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(file, "f");
                FileLogWriter fileLogWriter = (FileLogWriter) this.first;
                fileLogWriter.getClass();
                LocalDate parseFileDate = FileLogWriter.parseFileDate(file);
                if (parseFileDate != null) {
                    // Keeps retentionDays calendar days including today. With 7 days and today D,
                    // files dated D-6 or later are kept, and those dated D-7 or earlier expire.
                    long keepDays = fileLogWriter.retentionDays - 1L;
                    expired = parseFileDate.isBefore(((LocalDate) this.second).minusDays(keepDays));
                } else {
                    // A name without a parseable date counts as expired and is deleted.
                    expired = true;
                }
                if (expired) {
                    file.delete();
                }
                return Boolean.valueOf(expired);
            case 1:
                ControlsState controlsState = (ControlsState) obj;
                Intrinsics.checkNotNullParameter(controlsState, "it");
                // Only black, logo and message are accepted; any other or null style falls back to
                // black.
                Set allowed = SetsKt.setOf(new String[]{"black", "logo", "message"});
                String style = (String) this.first;
                if (!allowed.contains(style)) {
                    style = null;
                }
                if (style == null) {
                    style = "black";
                }
                return ControlsState.copy(controlsState, true, style, (String) this.second, false, null, 24);
            case 2:
                Throwable cause = (Throwable) obj;
                ((Handler) this.first).removeCallbacks((Runnable) this.second);
                return unitValue;
            case 3:
                PlayerRelease release = (PlayerRelease) this.first;
                Updater updater = (Updater) this.second;
                long downloaded = ((Long) obj).longValue();
                long total = release.sizeBytes;
                // A total of zero or less leaves the status as it is, which avoids dividing by
                // zero.
                if (total > 0) {
                    OtaPrefs otaPrefs = updater.status;
                    double fraction = (double) downloaded / total;
                    PlayerUpdateStatus playerUpdateStatus = otaPrefs.current;
                    // Progress changes only while the status is "downloading". A new status is
                    // built with every other field copied and progress clamped to 0..1. For
                    // example, 30 of 120 bytes gives 0.25.
                    if (playerUpdateStatus != null && Intrinsics.areEqual(playerUpdateStatus.state, "downloading")) {
                        String state = playerUpdateStatus.state;
                        String releaseId = playerUpdateStatus.releaseId;
                        String version = playerUpdateStatus.version;
                        Integer build = playerUpdateStatus.build;
                        Integer fromBuild = playerUpdateStatus.fromBuild;
                        Double progress = Double.valueOf(RangesKt.coerceIn(fraction, 0.0d, 1.0d));
                        String error = playerUpdateStatus.error;
                        String method = playerUpdateStatus.method;
                        String at = playerUpdateStatus.at;
                        Intrinsics.checkNotNullParameter(state, "state");
                        Intrinsics.checkNotNullParameter(at, "at");
                        otaPrefs.current = new PlayerUpdateStatus(state, releaseId, version, build, fromBuild, progress, error, method, at);
                    }
                }
                return unitValue;
            default:
                ((Consumer) this.first).consume(((Holder) this.second).value);
                return unitValue;
        }
    }
}
