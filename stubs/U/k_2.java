/* Stand-in for Compose's ColorFilter (androidx.compose.ui.graphics) under the name U.k_2 (type only; the code passes null). */
package U;

public class k_2 {
}
