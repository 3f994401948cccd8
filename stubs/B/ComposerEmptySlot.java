/* Stand-in for Compose's Composer.Empty under the name B.ComposerEmptySlot.EMPTY (the same object as B.m_2.a). */
package B;

public final class ComposerEmptySlot {
    public static final StateEqualityPolicy EMPTY = new StateEqualityPolicy();

    private ComposerEmptySlot() {
    }
}
