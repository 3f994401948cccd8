/*
 * IOException subclass carrying only a message, so this case can be caught apart from other I/O
 * failures.
 */
package sync;

import java.io.IOException;

public final class MediaNotFoundException extends IOException {
    public MediaNotFoundException(String str) {
        super(str);
    }
}
