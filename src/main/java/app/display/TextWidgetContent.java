package app.display;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.serialization.json.JsonElement;

/**
 * The text widget's content (kind 1): its params' "text" centred, in their "color" (white when absent)
 * at their "size" in sp (48 when absent or not a number).
 */
public final class TextWidgetContent implements Function3 {
    public final int kind;
    public final JsonElement params;

    public TextWidgetContent(int kind, JsonElement params) {
        this.kind = kind;
        this.params = params;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        String text = MediaContentKt.getStringParam(params, "text");
        long color = MediaContentKt.parseColorOrDefault(MediaContentKt.getStringParam(params, "color"), U.ColorValue.DefaultForeground);
        String size = MediaContentKt.getStringParam(params, "size");
        // The size is trimmed before parsing: " 36 " gives 36, while "36px" or "12.5" fail to
        // parse and keep 48.
        int sp = 48;
        if (size != null) {
            try {
                sp = Integer.parseInt(size.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        // A missing "text" param draws an empty string rather than failing.
        TextKt.Text(text == null ? "" : text, null, color, TextUnitKt.getSp(sp), null, null, null, 0L, null,
                new TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130546);
        return Unit.INSTANCE;
    }
}
