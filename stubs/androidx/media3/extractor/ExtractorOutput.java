/* Stand-in for Media3 (not served here): ExtractorOutput. */
package androidx.media3.extractor;

/** Stand-in for Media3's ExtractorOutput (not served), under its real name; the same as x1.p_2. */
public interface ExtractorOutput extends x1.p_2 {
}
