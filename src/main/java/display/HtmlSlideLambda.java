package display;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.io.File;

import app.display.Html5PackageCache;
import app.display.Slide;
import app.slides.SlideRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of SlideRenderer.renderHtmlSlide: runs it again with the same arguments. */
public final class HtmlSlideLambda implements Function2 {
    public final Slide slide;
    public final Html5PackageCache html;
    public final File htmlRoot;
    public final Function2 onSlideEnded;
    public final int changed;
    public final int kind;

    public HtmlSlideLambda(Slide slide, Html5PackageCache html, File htmlRoot, Function2 onSlideEnded, int changed, int kind) {
        this.slide = slide;
        this.html = html;
        this.htmlRoot = htmlRoot;
        this.onSlideEnded = onSlideEnded;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * Reruns with the values captured when the lambda was made, not current ones; changedArg is
     * not used.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Setting the low bit of changed forces the restarted call to run its body again.
        SlideRenderer.renderHtmlSlide(slide, html, htmlRoot, onSlideEnded, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
