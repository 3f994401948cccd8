/*
 * Stand-in for Compose's MeasurePolicy (androidx.compose.ui.layout). Nothing is measured
 * here: the policy says what View a layout node becomes (kind), how it places its children (gravity, spacing
 * in dp) and, for leaves, what they show (spec).
 */
package androidx.compose.ui.layout;

public class MeasurePolicy {
    public static final int BOX = 0;
    public static final int COLUMN = 1;
    public static final int ROW = 2;
    public static final int SPACER = 3;
    public static final int IMAGE = 4;
    public static final int TEXT = 5;
    public static final int BUTTON = 6;
    public static final int PROGRESS = 7;
    public static final int ANDROID_VIEW = 8;

    public final int kind;
    public final int gravity;
    public final float spacing;
    public final Object spec;

    public MeasurePolicy(int kind, int gravity, float spacing, Object spec) {
        this.kind = kind;
        this.gravity = gravity;
        this.spacing = spacing;
        this.spec = spec;
    }
}
