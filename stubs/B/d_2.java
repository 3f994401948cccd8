/* Stand-in for the Compose runtime's top-level functions under the R8 name B.d_2; the same as B.ComposerUtils. */
package B;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class d_2 {
    private d_2() {
    }

    /** Updater.set(value, setter) */
    public static void L(Composer composer, m0.d_2 setter, Object value) {
        ComposerUtils.set(composer, setter, value);
    }

    /** mutableStateOf(value, policy) */
    public static h0_2 E(Object value, c0_2 policy) {
        return ComposerUtils.mutableStateOf(value, policy);
    }

    /** LaunchedEffect(key, block) */
    public static void d(Composer composer, Function2 block, Object key) {
        ComposerUtils.launchEffect(composer, block, key);
    }

    /** LaunchedEffect(key1, key2, block) */
    public static void e(Object key1, Object key2, Function2 block, Composer composer) {
        ComposerUtils.produceState(key1, key2, block, composer);
    }

    /** DisposableEffect(key, effect) */
    public static void c(Object key, Function1 effect, Composer composer) {
        ComposerUtils.disposableEffect(key, effect, composer);
    }

    /** CompositionLocalProvider(value, content) */
    public static void a(ProvidedValue value, Function2 content, Composer composer, int changed) {
        ComposerUtils.provide(value, content, composer, changed);
    }

    /** updateChangedFlags: the flags only decide skipping, which this stand-in never does, so they pass as they are. */
    public static int O(int flags) {
        return flags;
    }
}
