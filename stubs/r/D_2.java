/* Stand-in for Compose's RowColumnMeasurePolicy (androidx.compose.foundation.layout) under the R8 name r.D_2, as DeviceReport's layout fragment calls it. */
package r;

public interface D_2 {
    /** createConstraints(mainAxisMin, mainAxisMax, crossAxisMax, isPrioritizing) */
    long e(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean isPrioritizing);

    /** mainAxisSize */
    int c(k0.E_2 placeable);

    /** crossAxisSize */
    int d(k0.E_2 placeable);

    /** populateMainAxisPositions */
    void f(int mainAxisLayoutSize, k0.z_2 measureScope, int[] childrenMainAxisSize, int[] mainAxisPositions);

    /** placeHelper */
    k0.y_2 a(k0.E_2[] placeables, k0.z_2 measureScope, int[] mainAxisPositions, int mainAxisLayoutSize, int crossAxisLayoutSize);
}
