/* Stand-in for Compose's Composer.Companion under the name B.m_2: a is Composer.Empty. */
package B;

public final class m_2 {
    public static final c0_2 a = ComposerEmptySlot.EMPTY;

    private m_2() {
    }
}
