/*
 * Stand-in for the Compose runtime's top-level functions under the name B.ComposerUtils (B.d_2 under R8 names):
 * Updater.set, mutableStateOf, LaunchedEffect, DisposableEffect, CompositionLocalProvider.
 * Each effect keeps its own group, its keys and its remembered effect in that group's slots.
 */
package B;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RememberObserver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposerUtils {
    private ComposerUtils() {
    }

    /** Updater.set: writes the value to the node being emitted. */
    public static void set(Composer composer, m0.d_2 setter, Object value) {
        setter.apply(composer, value);
    }

    public static MutableStateHolder mutableStateOf(Object value, c0_2 policy) {
        return new MutableStateHolder<>(value, policy);
    }

    /** LaunchedEffect(key) { block } */
    public static void launchEffect(Composer composer, Function2 block, Object key) {
        launch(composer, block, 1, key, null);
    }

    /** LaunchedEffect(key1, key2) { block } (what produceState runs). */
    public static void produceState(Object key1, Object key2, Function2 block, Composer composer) {
        launch(composer, block, 2, key1, key2);
    }

    static void launch(Composer composer, Function2 block, int keys, Object key1, Object key2) {
        composer.startReplaceGroup(1036442245 + keys);
        boolean invalid = composer.changed(key1);
        if (keys == 2) invalid |= composer.changed(key2);
        Object effect = composer.rememberedValue();
        if (invalid || effect == Composer.Empty) {
            composer.updateRememberedValue(new LaunchedEffectImpl(composer.getApplyCoroutineContext(), block));
        }
        composer.endReplaceGroup();
    }

    /** DisposableEffect(key) { effect }: effect runs when remembered, its result is disposed when forgotten. */
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        composer.startReplaceGroup(-1371986847);
        boolean invalid = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Empty) composer.updateRememberedValue(new DisposableEffectImpl(effect));
        composer.endReplaceGroup();
    }

    /** CompositionLocalProvider(value) { content } */
    public static void provide(ProvidedValue value, Function2 content, Composer composer, int changed) {
        composer.provide(value);
        content.invoke(composer, (changed >> 3) & 14);
        composer.unprovide();
    }

    private static final class DisposableEffectImpl implements RememberObserver {
        private final Function1 effect;
        private Object result;

        DisposableEffectImpl(Function1 effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered() {
            result = effect.invoke(new DisposableEffectScope());
        }

        @Override
        public void onForgotten() {
            if (result instanceof DisposableEffectResult) ((DisposableEffectResult) result).dispose();
            result = null;
        }
    }
}
