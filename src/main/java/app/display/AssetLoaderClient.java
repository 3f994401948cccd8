/*
 * Serves WebView requests from local directories instead of the network. For each request,
 * shouldInterceptRequest walks the handler list held in pathHandlers and stops at the first
 * handler whose authority and path prefix match an https URL. It maps the rest of the URL path
 * into that handler's directory and streams the file back with a MIME type guessed from the path,
 * gunzipping `.svgz` files on the fly. A matched path that resolves outside the directory, or
 * cannot be opened, is answered with an empty response. Unmatched URLs return null and load as
 * usual.
 */
package app.display;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;

public final class AssetLoaderClient extends WebViewClient {

    /**
     * May be null, in which case no request is ever intercepted.
     */
    public final o2.c_2 pathHandlers;

    public AssetLoaderClient(o2.c_2 handlers) {
        super();
        this.pathHandlers = handlers;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        o2.a_2 accepted = null;
        o2.c_2 pathHandler = pathHandlers;
        if (pathHandler != null) {
            Uri url = request.getUrl();
            // The first handler that yields a directory ends the method, either with the file or
            // with an empty response, so later handlers are never consulted for that URL.
            for (o2.b_2 handler : (ArrayList<o2.b_2>) pathHandler.a) {
                handler.getClass();
                // Only https URLs on the handler's authority and under its path prefix are served.
                if (!url.getScheme().equals("http") && (url.getScheme().equals("http") || url.getScheme().equals("https"))
                        && url.getAuthority().equals(handler.a) && url.getPath().startsWith(handler.mPath)) {
                    accepted = handler.c;
                } else {
                    accepted = null;
                }

                if (accepted == null) continue;

                // Strips the handler prefix, so a path of /assets/img/a.png under prefix /assets/
                // leaves img/a.png to resolve inside the directory.
                String subpath = url.getPath().replaceFirst(handler.mPath, "");
                File directory = accepted.a;
                try {
                    String mountPath = app.slides.SlideRenderer.canonicalDirPath(directory);
                    // Canonicalising first means a subpath such as ../../x resolves above
                    // mountPath, fails the startsWith test, and falls through to the error log
                    // below.
                    String canonicalPath = new File(directory, subpath).getCanonicalPath();
                    File completeFile = canonicalPath.startsWith(mountPath) ? new File(canonicalPath) : null;
                    if (completeFile != null) {
                        InputStream inputStream = new FileInputStream(completeFile);
                        if (completeFile.getPath().endsWith(".svgz")) {
                            try {
                                inputStream = new GZIPInputStream(inputStream);
                            } catch (IOException e) {
                                // A bad gzip header: the opened file is closed before the error is logged.
                                inputStream.close();
                                throw e;
                            }
                        }
                        String mimeType = app.slides.SlideRenderer.guessMimeType(subpath);
                        // The open stream is handed to the response; the encoding is left null.
                        return new WebResourceResponse(mimeType, null, inputStream);
                    }
                    Log.e("WebViewAssetLoader", String.format("The requested file: %s is outside the mounted directory: %s", subpath, directory));
                } catch (IOException e) {
                    Log.e("WebViewAssetLoader", "Error opening the requested path: " + subpath, e);
                }
                // A matched but unservable path gets a response with no data rather than null, so
                // the request is not passed on to a normal load.
                return new WebResourceResponse(null, null, null);
            }

        }
        // Null tells the WebView to handle the request itself.
        return null;
    }

}
