/*
 * Renders the text labels of the kiosk screen's buttons as Compose content lambdas that take a row
 * scope, a composer and a change mask. There is one shared instance per label, and the index fixed
 * at construction picks which branch of invoke runs. Each branch checks its receiver, skips
 * drawing when Compose reports nothing changed, and otherwise emits one Text. ScreenButtons wraps
 * these instances for use in the UI.
 */
package app.kiosk;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import layout.RowScope;

/** Label content of the screen's buttons; the index selects the label. */
public final class ScreenButtonContent implements Function3 {
    /**
     * Indices 0 to 10 map to the eleven labels below. The constructor accepts any int, and every
     * value outside 0 to 9 falls to the default branch.
     */
    public static final ScreenButtonContent CANCEL = new ScreenButtonContent(0);
    public static final ScreenButtonContent UNPAIR = new ScreenButtonContent(1);
    public static final ScreenButtonContent RELEASE = new ScreenButtonContent(2);
    public static final ScreenButtonContent DIGIT_ZERO = new ScreenButtonContent(3);
    public static final ScreenButtonContent BACKSPACE = new ScreenButtonContent(4);
    public static final ScreenButtonContent CLOSE = new ScreenButtonContent(5);
    public static final ScreenButtonContent SET_HOME = new ScreenButtonContent(6);
    public static final ScreenButtonContent ALLOW_FRONT = new ScreenButtonContent(7);
    public static final ScreenButtonContent ANDROID_SETTINGS = new ScreenButtonContent(8);
    public static final ScreenButtonContent CRASH_TEST = new ScreenButtonContent(9);
    public static final ScreenButtonContent ALLOW_LOCATION = new ScreenButtonContent(10);
    /**
     * Read only by invoke's switch to choose the label; it is final, so an instance never changes
     * label.
     */
    public final int index;

    public ScreenButtonContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every case casts the three arguments in the same order, so callers must pass a RowScope,
        // a Composer and a Number; anything else fails with a ClassCastException.
        switch (this.index) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // The name passed appears only in the exception message when the receiver is null.
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                // Drawing is skipped only when the masked change bits equal 16 and the composer
                // allows skipping; otherwise the label is emitted again.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Apart from the text, every label call passes the same defaults and flags,
                    // except the zero digit's.
                    TextKt.Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                // Unit is returned on both the skip and draw paths, so callers get the same result
                // either way.
                return Unit.INSTANCE;
            case 1:
                RowScope rowScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope2, "$this$OutlinedButton");
                if ((changed2 & 0x11) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TextKt.Text("Unpair this screen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                RowScope rowScope3 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int changed3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope3, "$this$OutlinedButton");
                // Each branch repeats the skip check on its own, so changing the skip rule means
                // editing all eleven cases.
                if ((changed3 & 0x11) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    TextKt.Text("Release device (leave managed mode)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                RowScope rowScope4 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int changed4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope4, "$this$OutlinedButton");
                if ((changed4 & 0x11) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // The zero digit is the only label given an explicit size, 22 sp. Its two flag
                    // arguments differ from every other branch to go with that extra parameter.
                    TextKt.Text("0", null, 0L, TextUnitKt.getSp(22), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            case 4:
                RowScope rowScope5 = (RowScope) obj;
                Composer composer5 = (Composer) obj2;
                int changed5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope5, "$this$OutlinedButton");
                if ((changed5 & 0x11) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // The backspace glyph is a single Unicode character drawn at the default text
                    // size, unlike the zero digit.
                    TextKt.Text("⌫", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 5:
                RowScope rowScope6 = (RowScope) obj;
                Composer composer6 = (Composer) obj2;
                int changed6 = ((Number) obj3).intValue();
                // Only the receiver name used in the null-check message differs here, Button
                // instead of OutlinedButton; drawing follows the same rule as the other branches.
                Intrinsics.checkNotNullParameter(rowScope6, "$this$Button");
                if ((changed6 & 0x11) == 16 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    TextKt.Text("Close", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 6:
                RowScope rowScope7 = (RowScope) obj;
                Composer composer7 = (Composer) obj2;
                int changed7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope7, "$this$OutlinedButton");
                if ((changed7 & 0x11) == 16 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    TextKt.Text("Set as home app", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 7:
                RowScope rowScope8 = (RowScope) obj;
                Composer composer8 = (Composer) obj2;
                int changed8 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope8, "$this$OutlinedButton");
                if ((changed8 & 0x11) == 16 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    TextKt.Text("Allow return to front", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 8:
                RowScope rowScope9 = (RowScope) obj;
                Composer composer9 = (Composer) obj2;
                int changed9 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope9, "$this$OutlinedButton");
                if ((changed9 & 0x11) == 16 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // The ten-minute pause exists only in the label text; nothing here enforces
                    // it.
                    TextKt.Text("Android settings (pause 10 min)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 9:
                RowScope rowScope10 = (RowScope) obj;
                Composer composer10 = (Composer) obj2;
                int changed10 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope10, "$this$OutlinedButton");
                if ((changed10 & 0x11) == 16 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    // This content only draws text; no click handling is attached here.
                    TextKt.Text("Crash test", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                // Reached for index 10 and for any other value outside 0 to 9, so an unexpected
                // index shows the location label instead of failing.
                RowScope rowScope11 = (RowScope) obj;
                Composer composer11 = (Composer) obj2;
                int changed11 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope11, "$this$OutlinedButton");
                if ((changed11 & 0x11) == 16 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    TextKt.Text("Allow location (fleet map)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
