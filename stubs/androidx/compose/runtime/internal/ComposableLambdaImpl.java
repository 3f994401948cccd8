/*
 * Stand-in for Compose's ComposableLambdaImpl (androidx.compose.runtime.internal), constructed as the code does
 * (key, block, tracked): a composable lambda of two, three or four arguments (the composer and the changed flags
 * last) whose body runs in a group keyed by the lambda's key.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ComposableLambdaImpl implements Function2, Function3, Function4 {
    private final int key;
    private final Object block;

    public ComposableLambdaImpl(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
    }

    /**
     * Each invoke opens a replace group, where Compose opens a restart group so it can rerun just
     * this body.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        ((Composer) composer).startReplaceGroup(key);
        Object result = ((Function2) block).invoke(composer, changed);
        ((Composer) composer).endReplaceGroup();
        return result;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ((Composer) composer).startReplaceGroup(key);
        Object result = ((Function3) block).invoke(scope, composer, changed);
        ((Composer) composer).endReplaceGroup();
        return result;
    }

    @Override
    public Object invoke(Object scope, Object target, Object composer, Object changed) {
        ((Composer) composer).startReplaceGroup(key);
        Object result = ((Function4) block).invoke(scope, target, composer, changed);
        ((Composer) composer).endReplaceGroup();
        return result;
    }
}
