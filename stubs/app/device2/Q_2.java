/* Stand-in for the measure policy of Compose's Image (androidx.compose.foundation) under the name app.device2.Q_2.a: an ImageView. */
package app.device2;

public final class Q_2 {
    public static final k0.x_2 a = new k0.x_2(k0.x_2.IMAGE, 0, 0f, null);

    private Q_2() {
    }
}
