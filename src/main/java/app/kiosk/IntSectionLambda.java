/*
 * Restart function that calls the download progress overlay again with the completed and total
 * counts captured when it was built.
 */
package app.kiosk;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.KioskComponents;

public final class IntSectionLambda implements kotlin.jvm.functions.Function2 {
    public final int completed;
    public final int total;
    public final int changed;

    public IntSectionLambda(int completed, int total, int changed) {
        this.completed = completed;
        this.total = total;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int argument is ignored, so the overlay gets the saved flags of the first call, with
        // bit 0 set and passed through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        KioskComponents.DownloadProgressOverlay(this.completed, total, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
