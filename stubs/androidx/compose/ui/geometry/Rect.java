/* Stand-in for Compose's Rect (androidx.compose.ui.geometry): a() is its center, a packed Offset. */
package androidx.compose.ui.geometry;

public final class Rect {
    private final long center;

    public Rect(long center) {
        this.center = center;
    }

    public long a() {
        return center;
    }
}
