package app.display;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MediaContentKt.renderStandby (kind 1, arg the Standby) and renderLocalImage (kind 2, arg the file). */
public final class RecomposeArgLambda implements Function2 {
    public final int changed;
    public final int kind;
    public final Object arg;

    public RecomposeArgLambda(int changed, int kind, Object arg) {
        this.changed = changed;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Kind 1 runs renderStandby again. Any other kind is treated as 2, and arg must then be a
        // File.
        if (kind == 1) {
            // The low bit of changed makes the restarted call recompose its body instead of
            // skipping it.
            MediaContentKt.renderStandby((Standby) arg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        } else {
            MediaContentKt.renderLocalImage((File) arg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
