/* Stand-in for Media3 (not served here): Extractor. */
package x1;

import java.io.IOException;

/**
 * Stand-in for Media3's Extractor (not served), under the short names the code uses: {@code a}
 * release, {@code d} init, {@code g} read, {@code m} sniff; seek under its real name.
 */
public interface n_2 {
    void a();

    void d(p_2 output);

    int g(o_2 input, d1.r_2 seekPosition) throws IOException;

    void seek(long position, long timeUs);

    boolean m(o_2 input) throws IOException;
}
