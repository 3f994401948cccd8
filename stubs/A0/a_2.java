/* Stand-in for Compose's Applier (androidx.compose.runtime) under the name A0.a_2 (type only: the composer keeps the nodes). */
package A0;

public interface a_2 {
}
