/*
 * Reruns one of three MediaContentKt widget renderers with the stored block and tag when Compose
 * restarts its scope. variant chooses the renderer. These renderers take the flags first, then the
 * composer, block and tag.
 */
package app.display;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.JsonElement;

/** Restart lambda of MediaContentKt.renderWeather (kind 0), renderClock (kind 1, tag the time zone) and renderRss (kind 2, tag the media id). */
public final class RecomposeWidgetLambda implements Function2 {
    public final int variant;
    public final JsonElement block;
    public final String tag;
    public final int changed;

    /**
     * Always sets variant 1, so an instance built this way can only rerun renderClock.
     */
    public RecomposeWidgetLambda(JsonElement block, String tag, int changed) {
        this.variant = 1;
        this.block = block;
        this.tag = tag;
        this.changed = changed;
    }

    /**
     * Takes the tag before the block, unlike the three-argument constructor. The caller must pass
     * the variant that matches the renderer.
     */
    public RecomposeWidgetLambda(String tag, JsonElement block, int changed, int variant) {
        this.variant = variant;
        this.tag = tag;
        this.block = block;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                // The lowest flag bit is set before updateChangedFlags, following the Compose
                // restart convention; changedArg is ignored.
                MediaContentKt.renderWeather(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, block, tag);
                return Unit.INSTANCE;
            case 1:
                MediaContentKt.renderClock(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, block, tag);
                return Unit.INSTANCE;
            // 0 is the weather widget, 1 the clock and every other variant the RSS widget.
            default:
                MediaContentKt.renderRss(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, block, tag);
                return Unit.INSTANCE;
        }
    }
}
