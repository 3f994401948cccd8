/*
 * Replays one of three composable calls with two stored arguments and the saved change flags.
 * first and second are untyped and cast back according to id: 0 expects an Identify and a
 * Function0, 1 a String and an N.l_2, any other id a File and a Long.
 */
package app.kiosk;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.io.File;

import app.display.MediaContentKt;
import app.display.MenuComponents;
import app.ui.KioskComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda shared by three composables; the id picks the identify overlay, a thumbnail or a
 * file image.
 */
public final class ScreenLambda implements Function2 {
    public final int id;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * The argument order differs from the field order: changed comes first, then id, then the two
     * values.
     */
    public ScreenLambda(int changed, int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A pair that does not match the id fails with a ClassCastException only when the lambda
        // runs, not when it is built.
        switch (id) {
            case 0:
                {
                    // Each branch reuses the saved flags with bit 0 set, passed through
                    // updateChangedFlags, since the int argument is ignored.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    KioskComponents.IdentifyOverlay((Identify) first, (Function0) second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    MenuComponents.drawThumbnail((String) first, (N.l_2) second, composer, flags);
                    return Unit.INSTANCE;
                }
            // Any id other than 0 or 1, such as 2, goes to renderPdf with the file and the Long.
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    MediaContentKt.renderPdf((File) first, (Long) second, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
