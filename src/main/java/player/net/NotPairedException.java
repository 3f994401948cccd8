package player.net;

import java.io.IOException;

/**
 * Thrown when there are no credentials, or the server has refused the refresh token (the pairing is gone).
 */
public final class NotPairedException extends IOException {
    /**
     * This is an IOException, so any catch of IOException also takes it. Code that must react to a
     * lost pairing has to catch it first.
     */
    public NotPairedException(String message) {
        super(message);
    }
}
