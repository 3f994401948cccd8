/* Stand-in for Compose's DisposableEffectScope (androidx.compose.runtime): the receiver of a DisposableEffect body. */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public final class DisposableEffectScope {
    public DisposableEffectResult onDispose(Function0<?> onDisposeEffect) {
        return onDisposeEffect::invoke;
    }
}
