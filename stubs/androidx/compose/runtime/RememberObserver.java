/* Stand-in for Compose's RememberObserver (androidx.compose.runtime): told when a remembered value is kept or dropped. */
package androidx.compose.runtime;

public interface RememberObserver {
    void onRemembered();

    void onForgotten();
}
