/* Stand-in for Media3 (not served here): ExtractorOutput. */
package x1;

/** Stand-in for Media3's ExtractorOutput (not served): where an extractor puts its tracks. */
public interface p_2 {
}
