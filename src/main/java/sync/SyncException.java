package sync;

import java.io.IOException;

/**
 * I/O failure raised by the sync layer, carrying only a message.
 */
public final class SyncException extends IOException {
    public SyncException(String str) {
        super(str);
    }
}
