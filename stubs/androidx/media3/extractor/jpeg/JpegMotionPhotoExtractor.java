/* Stand-in for Media3 (not served here): JpegMotionPhotoExtractor. */
package androidx.media3.extractor.jpeg;

import androidx.media3.extractor.SingleSampleExtractor;

/**
 * Stand-in for Media3's JpegMotionPhotoExtractor (not served), the extractor JpegExtractor uses when it is not
 * asked to read the image alone: here a single-sample extractor for the JPEG start of image marker; motion
 * photos are not looked into.
 */
public final class JpegMotionPhotoExtractor extends SingleSampleExtractor {
    public JpegMotionPhotoExtractor() {
        super(0xFFD8, 2, "image/jpeg");
    }
}
