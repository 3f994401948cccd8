/* Stand-in for Compose's Shape under the name B0.BrushHolder (also B0.l_2). */
package B0;

public interface BrushHolder extends l_2 {
}
