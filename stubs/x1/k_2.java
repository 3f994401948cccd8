/* Stand-in for Media3 (not served here): DefaultExtractorInput. */
package x1;

import androidx.media3.extractor.ExtractorInput;

/** Stand-in for Media3's DefaultExtractorInput (not served), over bytes in memory. */
public class k_2 implements ExtractorInput {
    private final byte[] data;
    private int peekPosition;

    public k_2(byte[] data) {
        this.data = data;
    }

    /**
     * Here and in peekFully, input that ends too early gives false; Media3 throws EOFException
     * unless allowEndOfInput is set and no byte remains.
     */
    @Override
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        if (peekPosition + length > data.length) {
            return false;
        }
        peekPosition += length;
        return true;
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (peekPosition + length > data.length) {
            return false;
        }
        System.arraycopy(data, peekPosition, target, offset, length);
        peekPosition += length;
        return true;
    }
}
