/* Stand-in for Compose ui-text (not served here): FontFamily, under the short name y0.q_2. */
package y0;

/**
 * Empty here, unlike Compose's FontFamily, which defines Default and Serif.
 */
public abstract class q_2 {
}
