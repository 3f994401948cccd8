/*
 * Stand-in for Compose's Arrangement (androidx.compose.foundation.layout) under the name r.d_2: where a Column or
 * Row puts its children on its main axis (0 start/top, 1 center) and the dp between them.
 */
package r;

import androidx.compose.foundation.layout.Arrangement;

public class d_2 implements Arrangement.HorizontalOrVertical {
    public final int position;
    public final float spacing;

    public d_2(int position, float spacing) {
        this.position = position;
        this.spacing = spacing;
    }
}
