/* Stand-in for Compose's SnapshotStateList under the name L.t_2 (a plain list: no snapshots). */
package L;

import java.util.ArrayList;

public final class t_2<T> extends ArrayList<T> {
}
