/* Stand-in for Compose's SemanticsConfiguration under the R8 name s0.h_2: i holds its properties. */
package s0;

import java.util.Map;

public final class h_2 {
    public final Map<r_2, Object> i = new java.util.HashMap<>();
}
