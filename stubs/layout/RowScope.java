/* Stand-in for Compose's RowScope under the name layout.RowScope (also r.H_2). */
package layout;

public interface RowScope extends r.H_2 {
}
