/*
 * Stand-in for Compose's collectAsState (androidx.compose.runtime) under the R8 name
 * android.support.v4.media.session.b_2.v, Offset(x, y) as b_2.a and TextOverflow's equals as b_2.B. (The code also calls Kotlin-library helpers on this name; they are
 * not Compose and are not here.)
 */
package android.support.v4.media.session;

import B.ComposerUtils;
import B.MutableStateHolder;
import B.Z0_2;
import B.d1_2;
import androidx.compose.runtime.Composer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

public final class b_2 {
    private b_2() {
    }

    /** Offset(x, y), packed as Compose packs it. */
    public static long a(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** TextOverflow equals (2 is Ellipsis) */
    public static boolean B(int overflow, int other) {
        return overflow == other;
    }

    /** flow.collectAsState(): a state seeded with the flow's value, kept up to date while in composition. */
    public static B.h1_2 v(StateFlow flow, Composer composer) {
        composer.startReplaceGroup(-1439883919);
        Object state = composer.rememberedValue();
        if (state == Composer.Empty) {
            state = new MutableStateHolder<>(flow.getValue());
            composer.updateRememberedValue(state);
        }
        d1_2 producer = new d1_2(EmptyCoroutineContext.INSTANCE, flow, null);
        ComposerUtils.produceState(flow, EmptyCoroutineContext.INSTANCE, new Z0_2(producer, (MutableStateHolder) state, null), composer);
        composer.endReplaceGroup();
        return (MutableStateHolder) state;
    }
}
