/* Stand-in for androidx.core (not served here): AccessibilityNodeInfoCompat. */
package T0;

import android.view.accessibility.AccessibilityNodeInfo;

/** Stand-in for androidx.core's AccessibilityNodeInfoCompat (not served); {@code a} is the node. */
public final class g {
    public final AccessibilityNodeInfo a;

    public g(AccessibilityNodeInfo info) {
        this.a = info;
    }
}
