/* Stand-in for Media3 (not served here): ExtractorInput. */
package androidx.media3.extractor;

/** Stand-in for Media3's ExtractorInput (not served), under its real name; the same as x1.o_2. */
public interface ExtractorInput extends x1.o_2 {
}
