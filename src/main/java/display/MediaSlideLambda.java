package display;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.io.File;

import app.display.Html5PackageCache;
import app.display.Playing;
import app.display.Zone;
import app.display.ZoneFrame;
import app.slides.SlideRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of SlideRenderer.renderMediaSlide: runs it again with the same arguments. */
public final class MediaSlideLambda implements Function2 {
    public final Zone zone;
    public final ZoneFrame queue;
    public final Playing playing;
    public final boolean portrait;
    public final Html5PackageCache html;
    public final File htmlRoot;
    public final Function2 onSlideEnded;
    public final int changed;

    public MediaSlideLambda(Zone zone, ZoneFrame queue, Playing playing, boolean portrait, Html5PackageCache html, File htmlRoot,
            Function2 onSlideEnded, int changed) {
        this.zone = zone;
        this.queue = queue;
        this.playing = playing;
        this.portrait = portrait;
        this.html = html;
        this.htmlRoot = htmlRoot;
        this.onSlideEnded = onSlideEnded;
        this.changed = changed;
    }

    /**
     * Reruns with the captured zone, queue and playing values; changedArg is not used.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Setting the low bit of changed forces the restarted call to run its body instead of
        // skipping it.
        SlideRenderer.renderMediaSlide(zone, queue, playing, portrait, html, htmlRoot, onSlideEnded, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
