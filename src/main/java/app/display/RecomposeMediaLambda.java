package app.display;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.JsonElement;

/** Restart lambda of MediaContentKt.renderMedia: runs it again with the same arguments. */
public final class RecomposeMediaLambda implements Function2 {
    public final String mediaId;
    public final String type;
    public final JsonElement params;
    public final String timezone;
    public final int changed;
    /**
     * kind is stored but never read: every call goes to renderMedia.
     */
    public final int kind;

    public RecomposeMediaLambda(String mediaId, String type, JsonElement params, String timezone, int changed, int kind) {
        this.mediaId = mediaId;
        this.type = type;
        this.params = params;
        this.timezone = timezone;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The second argument is ignored. The stored flags, with the low bit set, are passed
        // instead.
        MediaContentKt.renderMedia(mediaId, type, params, timezone, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
