/* Stand-in for Media3 (not served here): Extractor. */
package androidx.media3.extractor;

import java.io.IOException;

/**
 * Stand-in for Media3's Extractor (not served), under its real name; {@code read} takes the
 * PositionHolder under its short name {@code d1.r_2}, as the code calls it.
 */
public interface Extractor {
    void release();

    void init(ExtractorOutput output);

    int read(ExtractorInput input, d1.r_2 seekPosition) throws IOException;

    void seek(long position, long timeUs);

    boolean sniff(ExtractorInput input) throws IOException;
}
