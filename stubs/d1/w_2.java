/* Stand-in for Media3 (not served here): MediaItem.LocalConfiguration. */
package d1;

import android.net.Uri;

import java.util.List;

/** Stand-in for Media3's MediaItem.LocalConfiguration (not served); {@code a} is the uri. */
public final class w_2 {
    public final Uri a;

    public w_2(Uri uri, String mimeType, Object drmConfiguration, List streamKeys, List subtitleConfigurations, long imageDurationMs) {
        this.a = uri;
    }
}
