package util;

/** Whether a WebView provider is installed, probed once per process; null until the first probe. */
public final class WebViewCheck {
    /**
     * Boxed, so null means not yet probed, apart from false.
     */
    public static Boolean available;

    private WebViewCheck() {
    }
}
