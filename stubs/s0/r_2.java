/* Stand-in for Compose's SemanticsPropertyKey under the R8 name s0.r_2. */
package s0;

public final class r_2 {
}
