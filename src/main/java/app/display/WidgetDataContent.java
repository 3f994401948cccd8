/*
 * Draws the content of a BoxWithConstraints scope as either a weather panel or a list of RSS
 * headlines, chosen by kind, with payload cast to the matching type. A null payload draws nothing.
 * Each branch first settles whether the scope changed and skips the body when the composer allows
 * it. Otherwise it emits a column node (created or reused, then given its layout policy,
 * composition locals, compound key and modifier) and adds Text children sized from the scope's
 * constraints through the current Density. Every started group and node is closed by a matching
 * composer.end call in reverse order, so added or removed children must keep those pairs balanced.
 */
package app.display;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class WidgetDataContent implements Function3 {

    /**
     * Content selector: 0 = RSS headline list, anything else = weather panel.
     */
    public final int kind;
    /**
     * A WeatherData when kind is nonzero, an RssData when kind is 0; either may be null.
     */
    public final Object payload;
    /**
     * Colour used as-is for the temperature and headline text, and passed through U.r_2.b with
     * 0.80 or 0.70 for the weather labels.
     */
    public final long tint;

    public WidgetDataContent(int kind, long tint, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (kind) {
            default: {
                r.r_2 scope = (r.r_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                // When neither of the 2 and 4 bits is set, the composer is asked whether scope
                // changed, and the result is recorded as 4 for changed or 2 for unchanged.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                // Example: changed=16 with an unchanged scope becomes 18, and 18&19 is 18, so a
                // skipping composer jumps to the group end; changed=0 becomes 2 and always
                // recomposes.
                if ((changed & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    WeatherData weather = (WeatherData) payload;
                    if (weather != null) {
                        // Any units value other than "imperial", including null, shows °C.
                        String unit = Intrinsics.areEqual(weather.units, "imperial") ? "°F" : "°C";
                        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
                        // cw is the smaller of a quarter of scope.b() and a third of scope.a(),
                        // both in pixels, turned into sp. Example: at density 2 and font scale 1,
                        // with b()=300 and a()=200, 600/4=150 and 400/3≈133.3, so cw is about
                        // 66.7sp.
                        long cw = density.toSp(Math.min(density.toPx(scope.b()) / 4, density.toPx(scope.a()) / 3));
                        // The forecast row further down appears only when scope.a() is above 220.
                        boolean big = Float.compare(scope.a(), 220) > 0;

                        Alignment.Horizontal centered = Alignment.CenterHorizontally;
                        r.u_2 columnPolicy = r.s_2.a(r.h_2.c, centered, composer, 54);
                        int columnKey = composer.compoundKeyHash;
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        N.l_2 columnModifier = N.m_2.c(composer, N.i_2.a);
                        m0.f_2.c.getClass();
                        m0.j_2 nodeFactory = m0.e_2.b;
                        // Opens the column node; it is closed by the end(true) after the forecast
                        // section.
                        composer.startReusableNode();

                        if (composer.inserting) composer.createNode(nodeFactory);
                        else composer.useNode();

                        B.d_2.L(composer, m0.e_2.e, columnPolicy);
                        B.d_2.L(composer, m0.e_2.d, columnLocals);
                        m0.d_2 setCompositeKey = m0.e_2.f;
                        // The compound key is re-applied only on first insertion or when the
                        // remembered key differs.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKey))) B.n_2.o(columnKey, composer, columnKey, setCompositeKey);

                        B.d_2.L(composer, m0.e_2.c, columnModifier);

                        long accent = tint;
                        long tcol = U.r_2.b(accent, 0.80f);
                        Q3.l_2.L(cw);
                        // sizeType keeps bits 32 to 39 of cw, and each smaller size is built from
                        // those bits and a fraction of the value F0.l_2.c reads from cw. At 0.30,
                        // a 66.7sp cw gives a label of about 20sp.
                        long sizeType = cw & 0xFF00000000L;
                        long labelSize = Q3.l_2.o0(sizeType, F0.l_2.c(cw) * 0.30f);
                        TextKt.Text(weather.location, null, tcol, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                        // roundToInt sends ties upward, so 21.5 shows as "22°C".
                        TextKt.Text(MathKt.roundToInt(weather.temp) + unit, null, accent, cw, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);

                        int it = weather.code;
                        // Codes outside the listed values and ranges, such as 4 or 100, show "—".
                        String condName = it == 0 ? "Clear" : it == 1 ? "Mainly clear" : it == 2 ? "Partly cloudy" :
                                it == 3 ? "Overcast" :
                                        it == 45 || it == 48 ? "Fog" :
                                                (it >= 51 && it < 58) ? "Drizzle" :
                                                        (it >= 61 && it < 68) ? "Rain" :
                                                                (it >= 71 && it < 78) ? "Snow" :
                                                                        (it >= 80 && it < 83) ? "Showers" :
                                                                                (it == 85 || it == 86) ? "Snow showers" :
                                                                                        (it >= 95 && it < 100) ? "Thunderstorm" : "—";
                        long condColor = U.r_2.b(accent, 0.80f);
                        Q3.l_2.L(cw);
                        TextKt.Text(condName, null, condColor, Q3.l_2.o0(sizeType, F0.l_2.c(cw) * 0.30f), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);

                        // Each group opened here must be closed by a matching composer.end call, or
                        // the composition structure is left unbalanced.
                        composer.startReplaceGroup(1378228451);
                        // The replace group above is opened even when the row is skipped, and is
                        // closed by the end(false) after it either way.
                        final List days = weather.daily;
                        if (days.size() > 1 && big) {
                            r.c_2 rowSpacing = new r.c_2(24);
                            N.l_2 rowModifier = androidx.compose.foundation.layout.a_2.h(N.i_2.a, 12, 0.0f, 13);
                            r.G_2 flowRowPolicy = r.F_2.a(rowSpacing, Alignment.Top, composer, 6);
                            int rowKey = composer.compoundKeyHash;
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            N.l_2 rowMaterialized = N.m_2.c(composer, rowModifier);
                            composer.startReusableNode();

                            if (composer.inserting) composer.createNode(nodeFactory);
                            else composer.useNode();

                            B.d_2.L(composer, m0.e_2.e, flowRowPolicy);
                            B.d_2.L(composer, m0.e_2.d, rowLocals);

                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKey))) B.n_2.o(rowKey, composer, rowKey, setCompositeKey);
                            B.d_2.L(composer, m0.e_2.c, rowMaterialized);

                            composer.startReplaceGroup(973364272);
                            // Skips the first daily entry and keeps at most the next two: five
                            // entries show entries 1 and 2, two entries show only entry 1.
                            final List<DailyForecast> upcoming = (List<DailyForecast>) CollectionsKt.take(CollectionsKt.drop(days, 1), 2);
                            for (final DailyForecast day : upcoming) {
                                Object dayName;
                                try {
                                    // Expects an ISO yyyy-MM-dd string and yields the short
                                    // weekday name in the default locale.
                                    dayName = LocalDate.parse(day.date).getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault());
                                } catch (Throwable th) {
                                    dayName = ResultKt.createFailure(th);
                                }
                                // Fall back to the raw date text when it cannot be parsed.
                                if (dayName instanceof Result.Failure) {
                                    dayName = day.date;
                                }
                                // Always a String here: either the weekday name or the raw date
                                // text.
                                String dw = (String) dayName;

                                r.u_2 cellPolicy = r.s_2.a(r.h_2.b, centered, composer, 48);
                                int cellKey = composer.compoundKeyHash;
                                CompositionLocalMap cellLocals = composer.getCurrentCompositionLocalMap();
                                N.l_2 cellModifier = N.m_2.c(composer, N.i_2.a);
                                m0.f_2.c.getClass();
                                // Opens one cell node per forecast day; the end(true) at the
                                // bottom of the loop closes it.
                                composer.startReusableNode();

                                if (composer.inserting) composer.createNode(nodeFactory);
                                else composer.useNode();

                                B.d_2.L(composer, m0.e_2.e, cellPolicy);
                                B.d_2.L(composer, m0.e_2.d, cellLocals);

                                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(cellKey))) B.n_2.o(cellKey, composer, cellKey, setCompositeKey);
                                B.d_2.L(composer, m0.e_2.c, cellModifier);

                                Intrinsics.checkNotNull(dw);

                                long tcol2 = U.r_2.b(accent, 0.70f);
                                Q3.l_2.L(cw);
                                TextKt.Text(dw, null, tcol2, Q3.l_2.o0(sizeType, F0.l_2.c(cw) * 0.22f), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);

                                // Shows the rounded maximum, then the rounded minimum, for example
                                // "24° / 15°".
                                String temps = MathKt.roundToInt(day.tempMax) + "° / " + MathKt.roundToInt(day.tempMin) + "°";
                                Q3.l_2.L(cw);
                                TextKt.Text(temps, null, accent, Q3.l_2.o0(sizeType, F0.l_2.c(cw) * 0.24f), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                                composer.end(true);
                            }
                            // Closes the replace group around the day loop, then the row node.
                            composer.end(false);
                            composer.end(true);
                        }
                        // Closes the replace group around the forecast section, then the outer
                        // column node opened for the panel.
                        composer.end(false);
                        composer.end(true);
                    }
                }
                return Unit.INSTANCE;
            }
            case 0: {
                r.r_2 scope = (r.r_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                if ((changed & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    RssData rssData = (RssData) payload;
                    if (rssData != null) {
                        Density rssDensity = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
                        // Example: scope.a()=300 at density 2 gives 600/12=50px, which is clamped
                        // to 48px and becomes 24sp at font scale 1; a small scope bottoms out at
                        // 14px.
                        float rowHeight = rssDensity.toPx(scope.a()) / 12;
                        float fontSize = RangesKt.coerceIn(rowHeight, 14f, 48f);
                        long smallSize = rssDensity.toSp(fontSize);

                        r.d_2 arrangement = r.h_2.a;
                        r.u_2 columnPolicy = r.s_2.a(new r.c_2(10), Alignment.Start, composer, 6);
                        int compositeKey = composer.compoundKeyHash;
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        N.l_2 materialized = N.m_2.c(composer, N.i_2.a);
                        m0.f_2.c.getClass();
                        m0.j_2 nodeFactory = m0.e_2.b;
                        composer.startReusableNode();

                        if (composer.inserting) composer.createNode(nodeFactory);
                        else composer.useNode();

                        B.d_2.L(composer, m0.e_2.e, columnPolicy);
                        B.d_2.L(composer, m0.e_2.d, localMap);
                        m0.d_2 setCompositeKey = m0.e_2.f;

                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKey))) B.n_2.o(compositeKey, composer, compositeKey, setCompositeKey);

                        B.d_2.L(composer, m0.e_2.c, materialized);
                        // The feed title uses this fixed colour rather than tint.
                        long ink = C2.b_2.b;
                        Q3.l_2.L(smallSize);
                        // Keeps smallSize's unit bits and scales its value by 1.1 for the feed
                        // title.
                        long titleSize = Q3.l_2.o0(0xFF00000000L & smallSize, F0.l_2.c(smallSize) * 1.1f);
                        FontWeight bold = FontWeight.Bold;

                        // The title is limited to one line and each headline below to two.
                        TextKt.Text(rssData.title, null, ink, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 196608, 3072, 122834);
                        // The variable-length headline list sits in its own replace group, closed
                        // by the end(false) after the loop.
                        composer.startReplaceGroup(1243842938);
                        final Iterator items = rssData.items.iterator();
                        while (items.hasNext()) {
                            TextKt.Text("• " + ((RssItem) items.next()).title, null, tint, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, null, composer, 0, 3072, 122866);
                        }
                        composer.end(false);
                        // Closes the column node opened for the headline list.
                        composer.end(true);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
