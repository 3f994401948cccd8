/* Stand-in for Media3 (not served here): ExtractorInput. */
package x1;

/**
 * Stand-in for Media3's ExtractorInput (not served): {@code n} advancePeekPosition, {@code g}
 * peekFully; both return false where the input ends too early.
 */
public interface o_2 {
    boolean n(int length, boolean allowEndOfInput);

    boolean g(byte[] target, int offset, int length, boolean allowEndOfInput);
}
