/* Stand-in for Compose's AnimatedContent (androidx.compose.animation), in its compiled form. */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class AnimatedContentKt {
    private AnimatedContentKt() {
    }

    /**
     * AnimatedContent(target, modifier, transitionSpec, contentAlignment, label, contentKey, content): shows the
     * target's content at once, in a group keyed by contentKey(target), so a new key drops the old content.
     */
    public static void AnimatedContent(Object target, Object modifier, Function1 transitionSpec, Object contentAlignment, String label,
            Function1 contentKey, Function4 content, Composer composer, int changed) {
        // Ignores modifier, transitionSpec, contentAlignment and label, which Compose uses.
        composer.startReplaceGroup(-1889013244);
        composer.startReplaceGroup(java.util.Objects.hashCode(contentKey.invoke(target)));
        content.invoke(new m.p_2(target, target), target, composer, 0);
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }
}
