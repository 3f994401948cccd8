/* Stand-in for Media3 (not served here): JpegExtractor. */
package F1;

import androidx.media3.extractor.SingleSampleExtractor;

/**
 * Stand-in for Media3's JpegExtractor (not served): a single-sample extractor for the JPEG start
 * of image marker; motion photos are not looked into.
 */
public final class a_2 extends SingleSampleExtractor {
    public a_2() {
        super(0xFFD8, 2, "image/jpeg");
    }
}
