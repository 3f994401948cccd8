/*
 * IOException thrown when a pairing poll gets 404 or 410.
 */
package player.net;

import java.io.IOException;

public final class PairingExpiredException extends IOException {
    public PairingExpiredException(String message) {
        super(message);
    }
}
