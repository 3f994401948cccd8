/*
 * Renders a PDF-derived bitmap inside a layout scope that supplies size constraints. Each time it
 * is invoked with a scope, a composer and a change bitmask, it works out a pixel width and height
 * from the scope, remembers a PdfRenderLauncher for the file, key, size and shared bitmap state,
 * and remembers a LaunchedEffectImpl that runs that launcher. The bitmap is drawn from bitmapState
 * once it holds a value; until then the composable draws nothing.
 */
package app.display;

import F0.Constraints;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.layout.ContentScale;

import java.io.File;

public final class PdfContent implements Function3 {

    public final File file;
    public final Long key;
    public final MutableState bitmapState;

    public PdfContent(File file, Long key, MutableState bitmapState) {
        this.file = file;
        this.key = key;
        this.bitmapState = bitmapState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        r.r_2 scope = (r.r_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When the caller gives no stability bits for the scope, changed(scope) supplies them: 4
        // if it changed, 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }
        // The body is skipped only when the flags masked with 19 equal 18 and the composer allows
        // skipping; otherwise it runs in full.
        if ((intValue & 19) != 18 || !composer.getSkipping()) {
            int width = Constraints.h(scope.b);
            // Width and height are clamped to at least 1, so a zero-sized layout still yields a 1
            // by 1 size for the launcher.
            if (width < 1) {
                width = 1;
            }
            int measuredHeight = Constraints.g(scope.b);
            int height = measuredHeight >= 1 ? measuredHeight : 1;
            Integer widthKey = Integer.valueOf(width);
            Integer heightKey = Integer.valueOf(height);
            // The replace group brackets the remembered launcher and is closed by end(false); its
            // key must stay constant so the slot is found again on recomposition.
            composer.startReplaceGroup(82657193);
            // Single | evaluates every changed call on each pass; short-circuiting would skip slot
            // reads and misalign the composer's remembered values.
            boolean keysChanged = composer.changedInstance(this.file) | composer.changed(this.key) | composer.changed(width) | composer.changed(height) | composer.changed(this.bitmapState);
            Object block = composer.rememberedValue();
            if (keysChanged || block == Composer.Empty) {
                block = new PdfRenderLauncher(this.file, this.key, width, height, this.bitmapState, null);
                composer.updateRememberedValue(block);
            }
            composer.end(false);
            CoroutineContext context = composer.getApplyCoroutineContext();
            // The effect is rebuilt, and so restarted, only when the file, width or height
            // changes; a new launcher created for another key or state is picked up only then.
            boolean effectKeysChanged = composer.changed(this.file) | composer.changed(widthKey) | composer.changed(heightKey);
            Object effect = composer.rememberedValue();
            if (effectKeysChanged || effect == Composer.Empty) {
                effect = new LaunchedEffectImpl(context, (Function2) block);
                composer.updateRememberedValue(effect);
            }
            LaunchedEffectImpl launchedEffect = (LaunchedEffectImpl) effect;
            Bitmap bitmap = (Bitmap) this.bitmapState.getValue();
            if (bitmap != null) {
                // Nothing is drawn until bitmapState holds a bitmap; it is then painted with
                // ContentScale.Fit inside the FillWholeMaxSize modifier.
                app.device2.DeviceReport.paintBitmap(new AndroidImageBitmap(bitmap), null, SizeKt.FillWholeMaxSize, ContentScale.Fit, composer, 25008, 232);
            }
        } else {
            // Skipping keeps the previously composed output and the running effect untouched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
