/* Stand-in for androidx.recyclerview's GapWorker.Task (not served) under the name j2.h_2: immediate (a),
   viewVelocity (b), distanceToItem (c), view (d), as FileComparator's library branch reads them. */
package j2;

import androidx.recyclerview.widget.RecyclerView;

public final class h_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
