/* Stand-in for the measure policy of Compose's Image (androidx.compose.foundation) under the name app.device2.Q_2.a: an ImageView. */
package app.device2;

public final class Q_2 {
    public static final androidx.compose.ui.layout.MeasurePolicy a = new androidx.compose.ui.layout.MeasurePolicy(androidx.compose.ui.layout.MeasurePolicy.IMAGE, 0, 0f, null);

    private Q_2() {
    }
}
