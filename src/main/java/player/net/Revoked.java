/*
 * Holds a single reason string that may be missing from the input. RevokedSerializer builds it
 * with the seen bitmask, and equality, hashing and the text form use only reason.
 */
package player.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class Revoked {
    public static final RevokedCompanion Companion = new RevokedCompanion();
    public static KSerializer<Revoked> serializer() {
        return RevokedSerializer.INSTANCE;
    }
    public final String reason;

    /**
     * This only constructor takes reason before seen, the reverse of the other bitmask
     * constructors here, so callers must keep that order.
     */
    public Revoked(String reason, int seen) {
        String value;
        // Bit 0 unset means reason was not in the input, so the empty string default applies.
        if ((seen & 1) == 0) {
            value = "";
        } else {
            value = reason;
        }

        this.reason = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Revoked)) {
            return false;
        } else {
            Revoked other = (Revoked)o;
            if (!Intrinsics.areEqual(this.reason, other.reason)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // reason is never null here: it is either the default "" or a string from
        // decodeStringElement.
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Revoked(reason=");
        builder.append(this.reason);
        builder.append(")");
        return builder.toString();
    }
}
