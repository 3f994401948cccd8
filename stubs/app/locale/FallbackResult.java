/*
 * Stand-in for Compose ui-text (not served here): TypefaceDirtyTrackerLinkedList, under the name
 * app.locale.FallbackResult: a resolve result, the typeface it gave first, and the entry before it.
 */
package app.locale;

import androidx.compose.runtime.State;

public final class FallbackResult {
    public final State<Object> result;
    public final FallbackResult next;
    public final Object value;

    public FallbackResult(State<Object> result, FallbackResult next) {
        this.result = result;
        this.next = next;
        this.value = result.getValue();
    }
}
