/* Stand-in for Compose's Modifier.Companion (the empty modifier) under the name N.ArrangementSpec.Default. */
package N;

public final class ArrangementSpec extends i_2 {
    public static final ArrangementSpec Default = new ArrangementSpec();

    private ArrangementSpec() {
    }
}
