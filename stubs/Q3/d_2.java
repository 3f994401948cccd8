/*
 * Stand-in for Compose helpers under the R8 name Q3.d_2: AnimatedContent (C) and IntSize(width, height) (F).
 * (The code also calls Kotlin-library helpers on this name; they are not here.)
 */
package Q3;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class d_2 {
    private d_2() {
    }

    /**
     * AnimatedContent(target, modifier, transitionSpec, contentAlignment, label, contentKey, content): shows the
     * target's content at once, in a group keyed by contentKey(target), so a new key drops the old content.
     */
    public static void C(Object target, Object modifier, Function1 transitionSpec, Object contentAlignment, String label,
            Function1 contentKey, Function4 content, Composer composer, int changed) {
        composer.startReplaceGroup(-1889013244);
        composer.startReplaceGroup(java.util.Objects.hashCode(contentKey.invoke(target)));
        content.invoke(new m.p_2(target, target), target, composer, 0);
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }

    /** IntSize(width, height) */
    public static long F(int width, int height) {
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}
