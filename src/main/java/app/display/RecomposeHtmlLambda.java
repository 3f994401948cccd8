/*
 * Stores the arguments of one renderHtml call so Compose can run it again when its scope is
 * invalidated. It passes back the stored source, file and callback together with the recorded
 * flags.
 */
package app.display;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MediaContentKt.renderHtml: runs it again with the same arguments. */
public final class RecomposeHtmlLambda implements Function2 {
    public final String source;
    public final File file;
    public final Function0 callback;
    /**
     * The changed flags recorded for the original call. The changedArg passed to invoke is
     * ignored.
     */
    public final int changed;

    public RecomposeHtmlLambda(String source, File file, Function0 callback, int changed) {
        this.source = source;
        this.file = file;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Setting the lowest bit before updateChangedFlags follows the Compose restart convention
        // and makes the rerun execute instead of skipping.
        MediaContentKt.renderHtml(this.source, this.file, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
