/* Stand-in for an unknown library class under the name u0.b_2: only the int b that FileComparator's
   default branch compares. */
package u0;

public final class b_2 {
    public int b;
}
