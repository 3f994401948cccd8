/* Stand-in for Media3 (not served here): Util.inflate. */
package androidx.media3.common.util;

import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import g1.o_2;

/** Stand-in for Media3's Util (not served): only inflate, on ParsableByteArray under its short name g1.o_2. */
public final class Util {
    private Util() {}

    /** Inflates what is left of input into output (position 0, limit the inflated size). */
    public static boolean inflate(o_2 input, o_2 output, Inflater inflater) {
        int left = input.c - input.b;
        if (left <= 0) {
            return false;
        }
        if (output.a.length < left) {
            output.a = new byte[2 * left];
        }
        // A null inflater throws here; Media3 makes a new one instead.
        inflater.setInput(input.a, input.b, left);
        try {
            int size = 0;
            while (true) {
                size += inflater.inflate(output.a, size, output.a.length - size);
                if (inflater.finished()) {
                    output.b = 0;
                    output.c = size;
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (size == output.a.length) {
                    output.a = Arrays.copyOf(output.a, size * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }
}
