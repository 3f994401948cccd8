/*
 * Stand-in for Compose's ComposerImpl under the name B.ComposerImpl: the short member names the R8-built code
 * calls, each the readable member of androidx.compose.runtime.Composer.
 */
package B;

import android.view.ViewGroup;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;

public abstract class ComposerImpl extends Composer {
    /** parentContext; {@code b.h()} is its effect coroutine context. */
    public final CompositionContext b;

    protected ComposerImpl(ViewGroup host, Object content) {
        super(host, content);
        b = getContext();
    }

    /** startRestartGroup */
    public final void Q(int key) {
        startRestartGroup(key);
    }

    /** endRestartGroup */
    public final z0_2 r() {
        endRestartGroup();
        return null;
    }

    /** startReplaceGroup */
    public final void P(int key) {
        startGroup(key);
    }

    /** endGroup (false) or endNode (true) */
    public final void p(boolean node) {
        endGroup(node);
    }

    /** getSkipping */
    public final boolean x() {
        return skipping();
    }

    /** skipToGroupEnd */
    public final void L() {
        skipToGroupEnd();
    }

    /** rememberedValue */
    public final Object G() {
        return rememberedValue();
    }

    /** updateRememberedValue */
    public final void X(Object value) {
        updateRememberedValue(value);
    }

    /** changedInstance */
    public final boolean h(Object value) {
        return changedInstance(value);
    }

    /** changed */
    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean g(boolean value) {
        return changed(value);
    }

    public final boolean c(float value) {
        return changed(value);
    }

    public final boolean d(int value) {
        return changed(value);
    }

    /** consume */
    public final Object k(CompositionLocal<?> local) {
        return consume(local);
    }

    /** currentCompositionLocalMap (locals are read through consume, so none is kept) */
    public final t0_2 m() {
        return null;
    }

    /** startReusableNode */
    public final void R() {
        startReusableNode();
    }

    /** createNode */
    public final void l(Object factory) {
        createNode(factory);
    }

    /** useNode */
    public final void a0() {
        useNode();
    }
}
