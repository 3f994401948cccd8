/* Stand-in for androidx.recyclerview's GapWorker (not served): only its Task, with the immediate, viewVelocity,
   distanceToItem and view fields that FileComparator's library branch reads. */
package androidx.recyclerview.widget;

public final class GapWorker {
    private GapWorker() {}

    public static final class Task {
        public boolean immediate;
        public int viewVelocity;
        public int distanceToItem;
        public RecyclerView view;
    }
}
