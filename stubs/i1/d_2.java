package i1;

import java.io.IOException;

/** Stand-in for a Media3 exception type (not served) that an extractor's read declares. */
public class d_2 extends IOException {
    public d_2(String message) {
        super(message);
    }
}
