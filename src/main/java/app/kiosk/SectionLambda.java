/*
 * Restart function that replays either the PIN dialog or the rendering of a slide's content,
 * chosen by the id that each constructor sets. Both constructors fill the same five untyped
 * fields, and invoke casts them back to the types that constructor took before calling the
 * composable with the saved flags.
 */
package app.kiosk;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.io.File;

import app.display.Html5PackageCache;
import app.display.Slide;
import app.slides.SlideRenderer;
import app.ui.KioskComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    /**
     * 0 from the PIN constructor, 1 from the slide constructor; invoke treats anything but 0 as
     * the slide case.
     */
    public final int id;
    public final String text;
    public final Object content;
    public final Object handler;
    public final Object extra;
    /**
     * Typed as kotlin.Function so it can hold the Function0 of the PIN case or the Function2 of
     * the slide case.
     */
    public final kotlin.Function callback;
    public final int changed;

    /**
     * For the PIN dialog, text holds the PIN typed so far, content the error line, handler takes a digit,
     * extra deletes the last digit and callback closes the pad.
     */
    public SectionLambda(String text, String content, Function1 handler, Function0 extra, Function0 callback, int changed) {
        id = 0;
        this.text = text;
        this.content = content;
        this.handler = handler;
        this.extra = extra;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * For a slide, content holds the slide, text a string passed to renderContent, handler the
     * HTML5 package cache, extra a File, and callback the two-argument callback.
     */
    public SectionLambda(Slide content, String text, Html5PackageCache handler, File extra, Function2 callback,
            int changed) {
        id = 1;
        this.content = content;
        this.text = text;
        this.handler = handler;
        this.extra = extra;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // The int argument is ignored; the saved flags get bit 0 set and pass through
                    // updateChangedFlags.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    KioskComponents.PinDialog(text, (String) content, (Function1) handler, (Function0) extra,
                            (Function0) callback, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Same flag handling as the PIN case, then each field is cast back to the
                    // slide constructor's type.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    SlideRenderer.renderContent((Slide) content, text, (Html5PackageCache) handler, (File) extra,
                            (Function2) callback, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
