/*
 * Checks whether an input starts with the header of the one image format chosen at construction,
 * and passes every later call to a delegate built with that format's MIME type. The format
 * decision is made twice from type: once in the constructor for the MIME type and again in m for
 * the header test. m only peeks four bytes at a time into the shared scratch buffer and compares
 * each field in turn. d, g and seek forward to the delegate unchanged.
 */
package app.image;

import d1.r_2;

import g1.o_2;

import i1.A_2;
import i1.d_2;
import i1.s_2;
import i1.w_2;

import java.io.EOFException;

import x1.B_2;
import x1.k_2;
import x1.n_2;
import x1.p_2;

/**
 * Still-image extractor: sniffs the container header of an AVIF (type 0),
 * HEIF (type 1) or WebP (type 2) file and hands reading to a single-sample
 * extractor with the matching MIME type.
 */
public final class ImageFormatExtractor implements n_2 {

    private static final int FTYP_BRAND_LENGTH_BYTES = 4;
    private static final long AVIF_BRAND = 0x61766966L; // "avif"
    /**
     * Only this exact major brand matches for type 1, so a HEIF file whose major brand is anything
     * else makes m return false.
     */
    private static final long HEIF_BRAND = 0x68656963L; // "heic"

    /**
     * Drives two separate switches: the constructor sends anything but 1 and 2 to the AVIF MIME
     * type, while m sends anything but 0 and 1 to the WebP test.
     */
    public final int type;
    /**
     * One four-byte buffer reused by every peek in m, each field overwriting the last.
     */
    public final o_2 scratch;
    /**
     * Built with the same two -1 arguments for all three formats; only the MIME string differs.
     */
    public final B_2 delegate;

    public ImageFormatExtractor(int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.scratch = new o_2(FTYP_BRAND_LENGTH_BYTES);
                this.delegate = new B_2(-1, -1, "image/heif");
                return;
            case 2:
                this.scratch = new o_2(FTYP_BRAND_LENGTH_BYTES);
                this.delegate = new B_2(-1, -1, "image/webp");
                return;
            default:
                this.scratch = new o_2(FTYP_BRAND_LENGTH_BYTES);
                this.delegate = new B_2(-1, -1, "image/avif");
                return;
        }
    }

    private void releaseAvif() {}

    private void releaseHeif() {}

    private void releaseWebp() {}

    /**
     * Does nothing, and does not call the delegate either.
     */
    @Override
    public void a() {

    }

    /**
     * d, g and seek pass straight through, so the only format-specific work in this class is the
     * MIME type and the header test.
     */
    @Override
    public void d(p_2 out) {
        delegate.d(out);
    }

    @Override
    public int g(x1.o_2 input, r_2 holder) throws A_2, i1.a_2, d_2, i1.p_2, s_2, w_2, EOFException {
        return delegate.g(input, holder);
    }

    @Override
    public void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public boolean m(x1.o_2 input) {
        // Returns true only when every expected field matches; a mismatch at any step returns
        // false without peeking further.
        switch (type) {
            case 0: {
                // The input must be a k_2 here, otherwise the cast throws ClassCastException.
                k_2 peekInput = (k_2) input;
                boolean matches = false;
                // skip the box size, then expect "ftyp" followed by the brand
                peekInput.advancePeekPosition(4, false);
                scratch.reset(4);
                peekInput.peekFully(scratch.a, 0, 4, false);
                if (scratch.readUnsignedInt() == 1718909296) { // "ftyp"
                    // This peek continues after ftyp, so it reads the major brand; for example a
                    // file starting with size, ftyp, then avif bytes at offsets 8 to 11 matches
                    // type 0.
                    scratch.reset(4);
                    peekInput.peekFully(scratch.a, 0, 4, false);
                    if (scratch.readUnsignedInt() == AVIF_BRAND) {
                        matches = true;
                    }
                }
                return matches;
            }
            case 1: {
                k_2 peekInput = (k_2) input;
                boolean matches = false;
                peekInput.advancePeekPosition(4, false);
                scratch.reset(4);
                peekInput.peekFully(scratch.a, 0, 4, false);
                if (scratch.readUnsignedInt() == 1718909296) { // "ftyp"
                    scratch.reset(4);
                    peekInput.peekFully(scratch.a, 0, 4, false);
                    if (scratch.readUnsignedInt() == HEIF_BRAND) {
                        matches = true;
                    }
                }
                return matches;
            }
            default: {
                // WebP puts its tag first: bytes 0 to 3 must be RIFF, bytes 4 to 7 are skipped,
                // and bytes 8 to 11 must be WEBP.
                scratch.reset(4);
                byte[] data = scratch.a;
                k_2 peekInput = (k_2) input;
                boolean matches = false;
                peekInput.peekFully(data, 0, 4, false);
                if (scratch.readUnsignedInt() == 1380533830L) { // "RIFF"
                    // skip the chunk size
                    peekInput.advancePeekPosition(4, false);
                    scratch.reset(4);
                    peekInput.peekFully(scratch.a, 0, 4, false);
                    if (scratch.readUnsignedInt() == 1464156752L) { // "WEBP"
                        matches = true;
                    }
                }
                return matches;
            }
        }
    }
}
