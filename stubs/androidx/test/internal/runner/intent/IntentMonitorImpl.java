/* Stand-in for androidx.test:monitor (not served here): only what Robolectric calls. */
package androidx.test.internal.runner.intent;

import android.content.Intent;
import androidx.test.runner.intent.IntentMonitor;

public final class IntentMonitorImpl implements IntentMonitor {
    /**
     * Empty here; the real monitor passes the intent to its registered callbacks.
     */
    public void signalIntent(Intent intent) {}
}
