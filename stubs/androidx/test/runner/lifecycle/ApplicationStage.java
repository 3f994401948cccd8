/* Stand-in for androidx.test:monitor (not served here): only what Robolectric calls. */
package androidx.test.runner.lifecycle;

public enum ApplicationStage { PRE_ON_CREATE, CREATED }
