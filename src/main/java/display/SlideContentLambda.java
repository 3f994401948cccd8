package display;

import androidx.compose.runtime.Composer;
import java.io.File;

import app.display.Html5PackageCache;
import app.display.Playing;
import app.display.Slide;
import app.slides.SlideRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * The content of a zone's slide transition: the slide it shows now, drawn for its type in the
 * screen's time zone; nothing while the target is EmptySlide (no slide, or a video the player shows).
 */
public final class SlideContentLambda implements Function4 {
    public final Playing playing;
    public final Html5PackageCache html;
    public final File htmlRoot;
    public final Function2 onSlideEnded;

    public SlideContentLambda(Playing playing, Html5PackageCache html, File htmlRoot, Function2 onSlideEnded) {
        this.playing = playing;
        this.html = html;
        this.htmlRoot = htmlRoot;
        this.onSlideEnded = onSlideEnded;
    }

    @Override
    public final Object invoke(Object scope, Object target, Object composer, Object changed) {
        // Only a Slide draws; any other target, EmptySlide among them, adds nothing to the
        // composition for this frame.
        if (target instanceof Slide) {
            // The zone's time zone is read on every call, so a change to playing.timezone shows on
            // the next recomposition.
            SlideRenderer.renderContent((Slide) target, playing.timezone, html, htmlRoot, onSlideEnded, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
