/* Stand-in for Media3 (not served here): SingleSampleExtractor. */
package x1;

/**
 * Stand-in for Media3's SingleSampleExtractor (not served), under the short names the code uses:
 * sniffing compares the file signature; reading decodes nothing and reports the end of input.
 */
public class B_2 implements n_2 {
    public static final int RESULT_END_OF_INPUT = -1;

    private final int fileSignature;
    private final int fileSignatureLength;
    public final String mimeType;
    private p_2 output;

    public B_2(int fileSignature, int fileSignatureLength, String mimeType) {
        this.fileSignature = fileSignature;
        this.fileSignatureLength = fileSignatureLength;
        this.mimeType = mimeType;
    }

    @Override
    public void a() {}

    @Override
    public void d(p_2 output) {
        this.output = output;
    }

    @Override
    public int g(o_2 input, d1.r_2 seekPosition) {
        return RESULT_END_OF_INPUT;
    }

    @Override
    public void seek(long position, long timeUs) {}

    @Override
    public boolean m(o_2 input) {
        androidx.media3.common.util.Assertions.checkState(fileSignature != -1 && fileSignatureLength != -1);
        byte[] signature = new byte[fileSignatureLength];
        if (!input.peekFully(signature, 0, fileSignatureLength, true)) {
            return false;
        }
        int value = 0;
        for (byte b : signature) {
            value = (value << 8) | (b & 0xFF);
        }
        return value == fileSignature;
    }
}
