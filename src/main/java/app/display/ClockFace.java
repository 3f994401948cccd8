/*
 * Composes the current time as bold text, and when showDate is set a second line with the date,
 * inside a horizontally centred layout node. The text size comes from the current density and the
 * two dimensions of the scope. The time is read from the shared MutableState on every run, so
 * writing a new ZonedDateTime to it redraws the clock. The node is built by hand: the layout
 * policy, composition locals, key hash and modifier are set in that order between
 * startReusableNode and the final end(true).
 */
package app.display;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Clock widget: the time and, optionally, the date, sized to the box. */
public final class ClockFace implements Function3 {
    public final boolean twelveHour;
    /**
     * Used for the time text, and also as the input for the date line's colour.
     */
    public final long color;
    public final boolean showDate;
    /**
     * Holds the ZonedDateTime to display. It is read during composition, so a change to it
     * triggers recomposition.
     */
    public final MutableState time;

    public ClockFace(boolean twelveHour, long color, boolean showDate, MutableState time) {
        this.twelveHour = twelveHour;
        this.color = color;
        this.showDate = showDate;
        this.time = time;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        r.r_2 scope = (r.r_2) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the low bits of changed are 0, the flag is filled in from composer.changed(scope):
        // 4 if the scope changed, 2 if not. The body is skipped only when the masked flags equal
        // 18 (bit 2 set, bit 16 set, bit 1 clear) and the composer reports it is skipping.
        if ((((changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Example: if b() is 440 px it gives 80, and if a() is 220 px it gives 100. The
            // smaller value, 80 px, is converted to sp for the text.
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            // Font size follows whichever of the box's width and height is tighter.
            long fontSize = density.toSp(Math.min(density.toPx(scope.b()) / 5.5F, density.toPx(scope.a()) / 2.2F));
            Alignment.Horizontal horizontal = Alignment.CenterHorizontally;
            r.a_2 vertical = r.h_2.c;
            N.i_2 modifier = N.i_2.a;
            r.u_2 columnPolicy = r.s_2.a(vertical, horizontal, composer, 54);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            N.l_2 materialized = N.m_2.c(composer, modifier);
            m0.j_2 factory = m0.e_2.b;
            // Reuses the existing node on recomposition and creates one from the factory only
            // while inserting. The setters below then update that node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            B.d_2.L(composer, m0.e_2.e, columnPolicy);
            B.d_2.L(composer, m0.e_2.d, locals);
            m0.d_2 setKeyHash = m0.e_2.f;
            // The key hash is written only on first insertion or when the remembered value
            // differs, so an unchanged hash causes no write.
            if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash)) {
                B.n_2.o(keyHash, composer, keyHash, setKeyHash);
            }
            B.d_2.L(composer, m0.e_2.c, materialized);
            State state = this.time;
            // The pattern follows twelveHour: 14:05 shows as "2:05 PM" in a 12-hour English locale
            // and as "14:05" otherwise. The AM/PM marker follows the default locale.
            String clock = ((ZonedDateTime) state.getValue())
                    .format(DateTimeFormatter.ofPattern(twelveHour ? "h:mm a" : "HH:mm", Locale.getDefault()));
            FontWeight weight = FontWeight.Bold;
            long textColor = this.color;
            TextKt.Text(clock, null, textColor, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 196608, 0, 131026);
            composer.startReplaceGroup(782663542);
            if (showDate) {
                // Full weekday name, day of month without padding, and full month name, all in the
                // default locale.
                String date = ((ZonedDateTime) state.getValue())
                        .format(DateTimeFormatter.ofPattern("EEEE d MMMM", Locale.getDefault()));
                long dateColor = U.r_2.b(textColor, 0.75F);
                Q3.l_2.L(fontSize);
                // The date's size is built from fontSize: the bits under the mask 0xff00000000L
                // are kept, and a value scaled by 0.28 is passed alongside them.
                TextKt.Text(date, null, dateColor, Q3.l_2.o0(fontSize & 0xff00000000L, F0.l_2.c(fontSize) * 0.28F), null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
            }
            composer.end(false);
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
