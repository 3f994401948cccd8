package app.display;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The onFailed of a web or HTML slide's view (kind 0 an HTML5 package, 1 a web page, 2 an HTML page
 * by URL): the slide ends as failed, so its zone moves on.
 */
public final class HtmlActionLambda implements Function0 {
    public final Function2 onSlideEnded;
    public final Slide slide;
    /**
     * kind is stored only. invoke does the same thing for all three kinds.
     */
    public final int kind;

    public HtmlActionLambda(Function2 onSlideEnded, Slide slide, int kind) {
        this.onSlideEnded = onSlideEnded;
        this.slide = slide;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // TRUE marks the slide as failed, the same value HtmlRenderLambda passes when a package
        // cannot be unpacked.
        onSlideEnded.invoke(slide.key, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
