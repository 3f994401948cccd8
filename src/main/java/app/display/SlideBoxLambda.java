package app.display;

import java.io.File;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;

import app.slides.SlideRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The content of the program's box (a BoxWithConstraints): each zone of the program where the layout
 * puts it (x, y, w and h in percent of the box), on its own background when it has one, showing the
 * zone's slides.
 */
public final class SlideBoxLambda implements Function3 {
    public final Playing playing;
    public final boolean portrait;
    public final Html5PackageCache html;
    public final File htmlRoot;
    public final Function2 onSlideEnded;

    public SlideBoxLambda(Playing playing, boolean portrait, Html5PackageCache html, File htmlRoot, Function2 onSlideEnded) {
        this.playing = playing;
        this.portrait = portrait;
        this.html = html;
        this.htmlRoot = htmlRoot;
        this.onSlideEnded = onSlideEnded;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changed) {
        r.r_2 scope = (r.r_2) scopeArg;
        Composer composer = (Composer) composerArg;
        float width = scope.b();
        float height = scope.a();
        for (Zone zone : playing.program.zones) {
            // Keyed by zone, so each zone keeps its player and slide state while the others change.
            composer.startReplaceGroup(zone.id.hashCode());
            // Each zone is offset by padding from the box's top-left corner. For example, x 10 and
            // y 20 in a 1000×500 box give insets of 100 and 100, with no end or bottom padding.
            N.Modifier modifier = PaddingKt.padding(N.i_2.a, (float) (width * zone.x / 100), (float) (height * zone.y / 100), 0f, 0f);
            // Size is applied after the padding: w 50 and h 40 in the same box give a 500×200
            // zone.
            modifier = SizeKt.size(modifier, (float) (width * zone.w / 100), (float) (height * zone.h / 100));
            // When the zone has no background, or it does not parse as a colour, no background
            // modifier is added.
            U.r_2 background = SlideRenderer.parseColorOrNull(zone.background);
            if (background != null) {
                modifier = BackgroundKt.background(modifier, background.a, U.ColorUtils.DefaultShape);
            }
            // A node is created only while inserting; on recomposition the existing node is reused
            // and the setters below update it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(m0.e_2.b);
            } else {
                composer.useNode();
            }
            Updater.set(composer, m0.e_2.e, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false));
            Updater.set(composer, m0.e_2.c, N.m_2.c(composer, modifier));
            SlideRenderer.renderMediaSlide(zone, playing.frames.get(zone.id), playing, portrait, html, htmlRoot, onSlideEnded, composer, 0);
            // Closes the zone's node; the next call closes the replace group keyed by the zone id.
            // Both must stay paired with the starts above.
            composer.end(true);
            composer.end(false);
        }
        return Unit.INSTANCE;
    }
}
