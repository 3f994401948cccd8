package app.compat;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

/**
 * Device-owner policies that exist from API 28 on, kept apart so that older releases never load
 * them.
 */
public final class DevicePolicyCompat {
    private DevicePolicyCompat() {
    }

    /**
     * Callers must check for API 28 or newer before calling. admin must be the device-owner
     * component, or the platform throws SecurityException.
     */
    public static void applyApi28Policies(DevicePolicyManager policyManager, ComponentName admin) {
        // In lock task mode no system UI is offered: no home, recents, notifications or power menu.
        policyManager.setLockTaskFeatures(admin, DevicePolicyManager.LOCK_TASK_FEATURE_NONE);
    }
}
