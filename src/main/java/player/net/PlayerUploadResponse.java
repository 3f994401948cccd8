/*
 * Describes an upload with a required upload URL and key, a method string that defaults to "PUT",
 * and a string-to-string header map that defaults to empty. Its only constructor takes the seen
 * bitmask: bits 0 and 1 must both be set, and bits 2 and 3 choose between the supplied value and
 * the default. Equality, hashing and the text form cover all four fields.
 */
package player.net;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

public final class PlayerUploadResponse {
    public static final PlayerUploadResponseCompanion Companion = new PlayerUploadResponseCompanion();
    public static KSerializer<PlayerUploadResponse> serializer() {
        return PlayerUploadResponseSerializer.INSTANCE;
    }
    /**
     * Index 3 holds the map serializer for headers, with string keys and string values; the other
     * three slots need none.
     */
    public static final KSerializer[] serializers = {null, null, null, new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)};
    public final String uploadUrl;
    public final String uploadKey;
    public final String method;
    public final Map headers;

    public PlayerUploadResponse(int seen, String uploadUrl, String uploadKey, String method, Map headers) {
        // Bits 0 and 1 mark uploadUrl and uploadKey; both must be present, so seen & 3 must equal
        // 3, e.g. seen = 5 fails because bit 1 is clear.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, PlayerUploadResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.uploadUrl = uploadUrl;
        this.uploadKey = uploadKey;
        // For example, seen = 3 leaves bits 2 and 3 clear, giving method "PUT" and an empty
        // headers map, while seen = 15 keeps both supplied values.
        if ((seen & 4) == 0) {
            this.method = "PUT";
        } else {
            this.method = method;
        }
        if ((seen & 8) == 0) {
            this.headers = MapsKt.emptyMap();
        } else {
            this.headers = headers;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PlayerUploadResponse)) {
            return false;
        } else {
            PlayerUploadResponse other = (PlayerUploadResponse)o;
            if (!Intrinsics.areEqual(this.uploadUrl, other.uploadUrl)) return false;
            if (!Intrinsics.areEqual(this.uploadKey, other.uploadKey)) return false;
            if (!Intrinsics.areEqual(this.method, other.method)) return false;
            if (!Intrinsics.areEqual(this.headers, other.headers)) return false;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.uploadUrl.hashCode();
        result = ((result * 31 + this.uploadKey.hashCode()) * 31 + this.method.hashCode()) * 31 + this.headers.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "PlayerUploadResponse(uploadUrl=" + this.uploadUrl + ", uploadKey=" + this.uploadKey + ", method=" + this.method + ", headers=" + this.headers + ")";
    }
}
