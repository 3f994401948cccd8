/* Stand-in for Compose's PersistentCompositionLocalMap under the name B.t0_2 (type only: locals are read through consume). */
package B;

public interface t0_2 {
}
