/*
 * Reruns a MediaContentKt renderer with the stored JSON block when Compose restarts its scope.
 * variant chooses which renderer runs.
 */
package app.display;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.JsonElement;

/** Restart lambda of MediaContentKt.renderText (kind 0) and renderQrCode (kinds 1 and 2). */
public final class RecomposeParamsLambda implements Function2 {
    /**
     * Set by the caller. Only 0 gives a different branch; every other value behaves the same.
     */
    public final int variant;
    public final JsonElement block;
    public final int changed;

    public RecomposeParamsLambda(JsonElement block, int changed, int variant) {
        this.variant = variant;
        this.block = block;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // 0 calls renderText. Both 1 and the default call renderQrCode with identical arguments,
        // so any nonzero variant gives the same result.
        switch (this.variant) {
            case 0:
                // The recorded flags get their lowest bit set before updateChangedFlags, following
                // the Compose restart convention; changedArg is not used.
                MediaContentKt.renderText(this.block, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                MediaContentKt.renderQrCode(this.block, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                MediaContentKt.renderQrCode(this.block, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
