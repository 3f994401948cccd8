/* Stand-in for Media3 (not served here): ExtractorInput. */
package x1;

/**
 * Stand-in for Media3's ExtractorInput (not served), under the short name the code uses: advancePeekPosition
 * and peekFully return false where the input ends too early.
 */
public interface o_2 {
    boolean advancePeekPosition(int length, boolean allowEndOfInput);

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
