/* Stand-in for Media3 (not served here): an exception type an extractor's read declares. */
package i1;

import java.io.IOException;

/** Stand-in for a Media3 exception type (not served) that an extractor's read declares. */
public class s_2 extends IOException {
    public s_2(String message) {
        super(message);
    }
}
