/* Stand-in for Compose's PersistentCompositionLocalMap under the name B.CompositionMap (type only). */
package B;

public interface CompositionMap extends t0_2 {
}
