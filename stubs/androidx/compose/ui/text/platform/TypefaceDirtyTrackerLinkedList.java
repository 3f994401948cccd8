/*
 * Stand-in for Compose ui-text's TypefaceDirtyTrackerLinkedList (androidx.compose.ui.text.platform): a resolve
 * result, the typeface it gave first (initial), and the entry before it.
 */
package androidx.compose.ui.text.platform;

import androidx.compose.runtime.State;

public final class TypefaceDirtyTrackerLinkedList {
    public final State<Object> resolveResult;
    public final TypefaceDirtyTrackerLinkedList next;
    public final Object initial;

    public TypefaceDirtyTrackerLinkedList(State<Object> resolveResult, TypefaceDirtyTrackerLinkedList next) {
        this.resolveResult = resolveResult;
        this.next = next;
        this.initial = resolveResult.getValue();
    }
}
