/* Stand-in for androidx.test:monitor (not served here): only what Robolectric calls. */
package androidx.test.runner.intent;

public final class IntentStubberRegistry {
    private static IntentStubber instance;

    private IntentStubberRegistry() {}

    /**
     * Nothing here sets instance, so isLoaded is always false and getInstance always throws.
     */
    public static boolean isLoaded() {
        return instance != null;
    }

    public static IntentStubber getInstance() {
        if (instance == null) throw new IllegalStateException("No intent stubber loaded");
        return instance;
    }
}
