/*
 * Puts media3 image extractors behind one Extractor. A constructor picks a SingleSampleExtractor
 * for PNG, BMP or JPEG, or a JpegMotionPhotoExtractor, and stores it in delegate, along with a
 * kind that every Extractor method switches on. Kinds 0 and 1 cast delegate to
 * SingleSampleExtractor before calling it. Any other kind calls it through the Extractor
 * interface.
 */
package app.image;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.jpeg.JpegMotionPhotoExtractor;

import d1.r_2;

import java.io.IOException;

/**
 * Wraps a single delegate extractor and forwards every call to it; field kind picks the constructor
 * path and how calls are dispatched.
 */
public final class DelegatingImageExtractor implements Extractor {
    /**
     * Set once by a constructor and never replaced. For kinds 0 and 1 it is always a
     * SingleSampleExtractor, which the casts in init, read, seek and sniff rely on.
     */
    public final Extractor delegate;
    /**
     * The first constructor stores its argument unchanged, so a value such as 5 gives a BMP
     * delegate yet takes the default branches below, including release. The second constructor
     * always stores 2.
     */
    public final int kind;

    public DelegatingImageExtractor(int i, byte marker) {
        this.kind = i;
        // Only 1 picks PNG. Every other value, 0 included, falls through to the BMP extractor.
        switch (i) {
            case 1:
                // 0x8950: PNG file signature
                this.delegate = new SingleSampleExtractor(35152, 2, "image/png");
                return;
            default:
                // 0x424D ("BM"): BMP file signature
                this.delegate = new SingleSampleExtractor(16973, 2, "image/bmp");
                return;
        }
    }

    /**
     * Sets kind to 2, so every forwarded call takes the default branch, including release on the
     * delegate.
     */
    public DelegatingImageExtractor(int flags) {
        this.kind = 2;
        // Bit 0 of flags selects the JPEG single-sample extractor; otherwise JpegMotionPhotoExtractor is used.
        if ((flags & 1) != 0) {
            // 0xFFD8: JPEG start-of-image marker
            this.delegate = new SingleSampleExtractor(65496, 2, "image/jpeg");
        } else {
            // With bit 0 clear, JpegMotionPhotoExtractor is used, which also handles JPEGs that
            // carry an embedded motion-photo video.
            this.delegate = new JpegMotionPhotoExtractor();
        }
    }

    private final void b() {}

    private final void e() {}

    @Override
    public final void release() {
        // Kinds 0 and 1 return without calling release on their delegate. Only other kinds forward
        // the call.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                this.delegate.release();
                return;
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        switch (this.kind) {
            case 0:
                ((SingleSampleExtractor) this.delegate).init(output);
                return;
            case 1:
                ((SingleSampleExtractor) this.delegate).init(output);
                return;
            default:
                this.delegate.init(output);
                return;
        }
    }

    @Override
    public final int read(ExtractorInput input, r_2 seekPosition) throws IOException {
        // Returns the delegate's result code unchanged and passes seekPosition through untouched
        // for the delegate to use.
        switch (this.kind) {
            case 0:
                return ((SingleSampleExtractor) this.delegate).read(input, seekPosition);
            case 1:
                return ((SingleSampleExtractor) this.delegate).read(input, seekPosition);
            default:
                return this.delegate.read(input, seekPosition);
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        switch (this.kind) {
            case 0:
                ((SingleSampleExtractor) this.delegate).seek(position, timeUs);
                return;
            case 1:
                ((SingleSampleExtractor) this.delegate).seek(position, timeUs);
                return;
            default:
                this.delegate.seek(position, timeUs);
                return;
        }
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        // Sniffing is fully delegated, so a kind-1 instance accepts only input whose leading bytes
        // match the PNG signature.
        switch (this.kind) {
            case 0:
                return ((SingleSampleExtractor) this.delegate).sniff(input);
            case 1:
                return ((SingleSampleExtractor) this.delegate).sniff(input);
            default:
                return this.delegate.sniff(input);
        }
    }
}
