/*
 * Describes an upload request made of a kind, a content type and a size in bytes, all three
 * required. Decoding goes through the bitmask constructor, which throws unless all three elements
 * were seen. The plain constructor null-checks the two strings. The static serializer() and the
 * Companion both return the same PlayerUploadRequestSerializer singleton.
 */
package player.net;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class PlayerUploadRequest {
    public static final PlayerUploadRequestCompanion Companion = new PlayerUploadRequestCompanion();
    public static KSerializer<PlayerUploadRequest> serializer() {
        return PlayerUploadRequestSerializer.INSTANCE;
    }
    public final String contentType;
    public final String kind;
    public final long sizeBytes;

    // Deserialization constructor: all three fields are required.
    public PlayerUploadRequest(int seen, long sizeBytes, String kind, String contentType) {
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, PlayerUploadRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        this.contentType = contentType;
        this.sizeBytes = sizeBytes;
    }

    public PlayerUploadRequest(long sizeBytes, String kind, String contentType) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.kind = kind;
        this.contentType = contentType;
        this.sizeBytes = sizeBytes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayerUploadRequest)) return false;
        PlayerUploadRequest that = (PlayerUploadRequest) o;
        if (!Intrinsics.areEqual(this.kind, that.kind)) return false;
        if (!Intrinsics.areEqual(this.contentType, that.contentType)) return false;
        if (this.sizeBytes != that.sizeBytes) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences both strings directly and relies on the constructors' presence and
        // null checks having ensured they are set.
        int result = this.kind.hashCode();
        result = 31 * result + this.contentType.hashCode();
        return 31 * result + Long.hashCode(this.sizeBytes);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PlayerUploadRequest(kind=");
        sb.append(this.kind);
        sb.append(", contentType=");
        sb.append(this.contentType);
        sb.append(", sizeBytes=");
        sb.append(this.sizeBytes);
        sb.append(')');
        return sb.toString();
    }
}
