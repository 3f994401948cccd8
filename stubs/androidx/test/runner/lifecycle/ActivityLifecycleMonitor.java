/* Stand-in for androidx.test:monitor (not served here): only what Robolectric calls. */
package androidx.test.runner.lifecycle;

import android.app.Activity;

public interface ActivityLifecycleMonitor {
    Stage getLifecycleStageOf(Activity activity);
}
