package app.display;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.io.File;

import app.slides.SlideRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of SlideRenderer.renderScreen (kind 0, state a PlayerState) and renderSlideBox (kind 1, state a Playing). */
public final class SlideRenderLambda implements Function2 {
    /**
     * This is a PlayerState when kind is 0 and a Playing for any other kind; a mismatch fails the
     * cast in invoke.
     */
    public final Object state;
    public final boolean portrait;
    public final Html5PackageCache html;
    public final File htmlRoot;
    public final Function2 onSlideEnded;
    public final int changed;
    public final int kind;

    public SlideRenderLambda(Object state, boolean portrait, Html5PackageCache html, File htmlRoot, Function2 onSlideEnded, int changed, int kind) {
        this.state = state;
        this.portrait = portrait;
        this.html = html;
        this.htmlRoot = htmlRoot;
        this.onSlideEnded = onSlideEnded;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        if (kind == 0) {
            // Both branches pass the flags captured at construction with the low bit set, not the
            // flags given to invoke.
            SlideRenderer.renderScreen((PlayerState) state, portrait, html, htmlRoot, onSlideEnded, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        } else {
            SlideRenderer.renderSlideBox((Playing) state, portrait, html, htmlRoot, onSlideEnded, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
