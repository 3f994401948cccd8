/* Stand-in for Compose's RowScope under the name r.H_2 (the receiver of a Button's content). */
package r;

public interface H_2 extends androidx.compose.foundation.layout.RowScope {
}
