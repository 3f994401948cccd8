/* Stand-in for Compose's FontFamilyResolverImpl (androidx.compose.ui.text.font) under the R8 name y0.e_2, as DeviceReport's font fragment builds it. */
package y0;

public final class e_2 {
    public final Object loader;
    public final a_2 interceptor;

    public e_2(Object loader, a_2 interceptor) {
        this.loader = loader;
        this.interceptor = interceptor;
    }
}
