/* Stand-in for Compose ui-text (not served here): FontWeight, under the short name y0.k_2. */
package y0;

public final class k_2 {
}
