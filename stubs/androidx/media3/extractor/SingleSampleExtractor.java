/* Stand-in for Media3 (not served here): SingleSampleExtractor. */
package androidx.media3.extractor;

/**
 * Stand-in for Media3's SingleSampleExtractor (not served), under its real name: the same
 * extractor as x1.B_2, answering to the real member names.
 */
public class SingleSampleExtractor extends x1.B_2 implements Extractor {
    public SingleSampleExtractor(int fileSignature, int fileSignatureLength, String mimeType) {
        super(fileSignature, fileSignatureLength, mimeType);
    }

    @Override
    public void release() {
        a();
    }

    @Override
    public void init(ExtractorOutput output) {
        d(output);
    }

    @Override
    public int read(ExtractorInput input, d1.r_2 seekPosition) {
        return g(input, seekPosition);
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        return m(input);
    }
}
