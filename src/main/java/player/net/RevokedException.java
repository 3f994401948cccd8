/*
 * An IOException whose message is "revoked: " followed by the reason; a null reason is rejected
 * only after the message has been built.
 */
package player.net;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class RevokedException extends IOException {
    public RevokedException(String reason) {
        super("revoked: " + reason);
        Intrinsics.checkNotNullParameter(reason, "reason");
    }
}
