/*
 * Holds an acknowledgement with a required server time and a manifest version that defaults to the
 * empty string. HeartbeatAckSerializer builds it through the bitmask constructor, and equality,
 * hashing and the text form cover both fields.
 */
package player.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class HeartbeatAck {
    public static final HeartbeatAckCompanion Companion = new HeartbeatAckCompanion();
    public static KSerializer<HeartbeatAck> serializer() {
        return HeartbeatAckSerializer.INSTANCE;
    }
    public final String serverTime;
    public final String manifestVersion;

    /**
     * This is the only constructor; bit 0 of seen stands for server_time and bit 1 for
     * manifest_version. For example, seen = 1 gives manifestVersion "", while seen = 3 keeps the
     * decoded version.
     */
    public HeartbeatAck(int seen, String serverTime, String manifestVersion) {
        // Without bit 0, server_time was absent and decoding fails with a missing-field error.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, HeartbeatAckSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.serverTime = serverTime;
        if ((seen & 2) == 0) {
            this.manifestVersion = "";
        } else {
            this.manifestVersion = manifestVersion;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HeartbeatAck)) {
            return false;
        } else {
            HeartbeatAck other = (HeartbeatAck)o;
            if (!Intrinsics.areEqual(this.serverTime, other.serverTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.manifestVersion, other.manifestVersion)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Neither field can be null here: the constructor either throws or stores a string from
        // decodeStringElement or the default "".
        int result = this.serverTime.hashCode();
        return result * 31 + this.manifestVersion.hashCode();
    }

    @Override
    public final String toString() {
        return "HeartbeatAck(serverTime=" + this.serverTime + ", manifestVersion=" + this.manifestVersion + ")";
    }
}
