/* Stand-in for androidx.recyclerview's RecyclerView (not served): only the type, which FileComparator's
   library branch names. */
package androidx.recyclerview.widget;

public class RecyclerView {
}
