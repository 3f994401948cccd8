/*
 * Draws one stored character as text at 22 sp, used as the content of an outlined button; the row
 * scope it receives is only checked for null.
 */
package app.kiosk;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;

public final class CharButtonContent implements kotlin.jvm.functions.Function3 {
    public final char digit;

    public CharButtonContent(char digit) {
        this.digit = digit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        r.H_2 rowScope = (r.H_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
        // If the change argument masked with 0x11 equals 16 and the composer allows skipping, the
        // text from the last pass is kept; otherwise the character is emitted again as a
        // one-character string.
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text(String.valueOf(digit), null, 0L, TextUnitKt.getSp(22), null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 3072, 0, 131062);
        }
        return kotlin.Unit.INSTANCE;
    }
}
