/*
 * Holds one player release entry: id, version and build, channel, minimum SDK level, ABI, a sha256
 * string, a size in bytes and a URL. Its constructor takes a presence mask from decoded input,
 * requires id, version and build, and gives the six other fields defaults when they are absent.
 * The static serializer() returns PlayerReleaseSerializer.INSTANCE, and equals, hashCode and
 * toString cover all nine fields.
 */
package player.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.KSerializer;

public final /* data */ class PlayerRelease {
    public static final PlayerReleaseCompanion Companion = new PlayerReleaseCompanion();
    public static KSerializer<PlayerRelease> serializer() {
        return PlayerReleaseSerializer.INSTANCE;
    }
    public final String id;
    public final String version;
    public final int build;
    public final String channel;
    public final int minSdk;
    public final String abi;
    public final String sha256;
    public final long sizeBytes;
    public final String url;

    // seen is the bitmask of the fields present in the decoded input
    public PlayerRelease(int seen, String id, String version, int build, String channel, int minSdk, String abi, String sha256, long sizeBytes, String url) {
        // 7 covers bits 0 to 2, so id, version and build are required. Example: input with id,
        // version, build and url gives seen = 1 | 2 | 4 | 256 = 263. Since 263 & 7 = 7, the check
        // passes, and channel, minSdk and abi take "stable", 26 and "universal".
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, PlayerReleaseSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; this throw only ends the branch for Java's
            // final-field rules.
            throw null;
        }
        this.id = id;
        this.version = version;
        this.build = build;
        if ((seen & 8) == 0) {
            this.channel = "stable";
        } else {
            this.channel = channel;
        }
        if ((seen & 16) == 0) {
            this.minSdk = 26;
        } else {
            this.minSdk = minSdk;
        }
        if ((seen & 32) == 0) {
            this.abi = "universal";
        } else {
            this.abi = abi;
        }
        if ((seen & 64) == 0) {
            this.sha256 = null;
        } else {
            this.sha256 = sha256;
        }
        // A missing size becomes 0L and cannot be told apart from input that states 0; a missing
        // sha256 or url stays null.
        if ((seen & 128) == 0) {
            this.sizeBytes = 0L;
        } else {
            this.sizeBytes = sizeBytes;
        }
        if ((seen & 256) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
    }

    /**
     * Checks all nine fields in declaration order, strings through null-safe Intrinsics.areEqual
     * and numbers through !=.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerRelease)) {
            return false;
        }
        PlayerRelease other = (PlayerRelease) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, other.version)) {
            return false;
        }
        if (this.build != other.build) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channel, other.channel)) {
            return false;
        }
        if (this.minSdk != other.minSdk) {
            return false;
        }
        if (!Intrinsics.areEqual(this.abi, other.abi)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sha256, other.sha256)) {
            return false;
        }
        if (this.sizeBytes != other.sizeBytes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        return true;
    }

    /**
     * Uses a 31-based fold in declaration order, so equal objects hash alike. sha256 and url add 0
     * when null, while the other strings must be non-null. Long.hashCode folds the 64-bit size
     * into an int by XORing its high and low halves.
     */
    @Override
    public final int hashCode() {
        int mixString = (this.id.hashCode() * 31 + this.version.hashCode()) * 31;
        int mixString2 = ((mixString + this.build) * 31 + this.channel.hashCode()) * 31;
        int mixString3 = ((mixString2 + this.minSdk) * 31 + this.abi.hashCode()) * 31;
        String sha256 = this.sha256;
        int mixLong = ((mixString3 + (sha256 == null ? 0 : sha256.hashCode())) * 31 + Long.hashCode(this.sizeBytes)) * 31;
        String url = this.url;
        return mixLong + (url != null ? url.hashCode() : 0);
    }

    /**
     * Builds the name=value pairs in declaration order with one StringBuilder; null fields append
     * as null.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PlayerRelease(id=");
        builder.append(this.id);
        builder.append(", version=");
        builder.append(this.version);
        builder.append(", build=");
        builder.append(this.build);
        builder.append(", channel=");
        builder.append(this.channel);
        builder.append(", minSdk=");
        builder.append(this.minSdk);
        builder.append(", abi=");
        builder.append(this.abi);
        builder.append(", sha256=");
        builder.append(this.sha256);
        builder.append(", sizeBytes=");
        builder.append(this.sizeBytes);
        builder.append(", url=");
        // The url field is appended last, followed by the closing ")".
        return builder.append(this.url).append(")").toString();
    }
}
