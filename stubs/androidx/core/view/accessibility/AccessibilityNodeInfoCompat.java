/* Stand-in for androidx.core (not served here): AccessibilityNodeInfoCompat. */
package androidx.core.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/** Stand-in for androidx.core's AccessibilityNodeInfoCompat (not served); {@code mInfo} is the node it wraps. */
public final class AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo mInfo;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        this.mInfo = info;
    }
}
