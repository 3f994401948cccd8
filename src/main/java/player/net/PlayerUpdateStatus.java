/*
 * Holds one update-status record with two required strings, state and at, and seven optional
 * fields that are null when absent. The bitmask constructor used during decoding throws unless
 * both required elements were seen. The plain constructor rejects a null state or at outright.
 * equals, hashCode and toString cover all nine fields, and hashCode dereferences state and at
 * directly on the strength of those two checks.
 */
package player.net;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerUpdateStatus {
    public static final PlayerUpdateStatusCompanion Companion = new PlayerUpdateStatusCompanion();
    public final String state;
    public final String releaseId;
    public final String version;
    public final Integer build;
    public final Integer fromBuild;
    public final Double progress;
    public final String error;
    public final String method;
    public final String at;

    // Deserialization constructor: bit n of seen is set when field n was present in the input.
    public PlayerUpdateStatus(int seen, String state, String releaseId, String version, Integer build, Integer fromBuild, Double progress, String error, String method, String at) {
        // 0x101 covers bits 0 and 8, the state and at elements. For example, seen = 0x121 passes
        // and also keeps progress (bit 5), while seen = 0x001 fails because at is missing.
        if (257 != (seen & 0x101)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0x101, PlayerUpdateStatusSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // state and at are assigned without a bit test, because the check above has already proved
        // both were present.
        this.state = state;
        if ((seen & 2) == 0) {
            this.releaseId = null;
        } else {
            this.releaseId = releaseId;
        }
        if ((seen & 4) == 0) {
            this.version = null;
        } else {
            this.version = version;
        }
        if ((seen & 8) == 0) {
            this.build = null;
        } else {
            this.build = build;
        }
        // The masks 0x10 through 0x80 are bits 4 to 7, covering fromBuild, progress, error and
        // method.
        if ((seen & 0x10) == 0) {
            this.fromBuild = null;
        } else {
            this.fromBuild = fromBuild;
        }
        if ((seen & 0x20) == 0) {
            this.progress = null;
        } else {
            this.progress = progress;
        }
        if ((seen & 0x40) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        if ((seen & 0x80) == 0) {
            this.method = null;
        } else {
            this.method = method;
        }
        this.at = at;
    }

    public PlayerUpdateStatus(String state, String releaseId, String version, Integer build, Integer fromBuild, Double progress, String error, String method, String at) {
        // Intrinsics.checkNotNullParameter throws a NullPointerException naming the parameter. A
        // status built here therefore always has a non-null state and at.
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(at, "at");
        this.state = state;
        this.releaseId = releaseId;
        this.version = version;
        this.build = build;
        this.fromBuild = fromBuild;
        this.progress = progress;
        this.error = error;
        this.method = method;
        this.at = at;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayerUpdateStatus)) return false;
        PlayerUpdateStatus that = (PlayerUpdateStatus) o;
        // Intrinsics.areEqual is null-safe, so two statuses that both lack the same optional field
        // still compare equal on it.
        if (!Intrinsics.areEqual(this.state, that.state)) return false;
        if (!Intrinsics.areEqual(this.releaseId, that.releaseId)) return false;
        if (!Intrinsics.areEqual(this.version, that.version)) return false;
        if (!Intrinsics.areEqual(this.build, that.build)) return false;
        if (!Intrinsics.areEqual(this.fromBuild, that.fromBuild)) return false;
        // progress is compared with Double.equals, so NaN equals NaN and 0.0 differs from -0.0.
        if (!Intrinsics.areEqual(this.progress, that.progress)) return false;
        if (!Intrinsics.areEqual(this.error, that.error)) return false;
        if (!Intrinsics.areEqual(this.method, that.method)) return false;
        if (!Intrinsics.areEqual(this.at, that.at)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // state and at are hashed without null checks, because both constructors see that they are
        // set. The other seven fields each contribute 0 when null.
        int result = this.state.hashCode();
        int i = 0;
        result = 31 * result + (this.releaseId == null ? 0 : this.releaseId.hashCode());
        result = 31 * result + (this.version == null ? 0 : this.version.hashCode());
        result = 31 * result + (this.build == null ? 0 : this.build.hashCode());
        result = 31 * result + (this.fromBuild == null ? 0 : this.fromBuild.hashCode());
        result = 31 * result + (this.progress == null ? 0 : this.progress.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        result = 31 * result + (this.method == null ? 0 : this.method.hashCode());
        result = 31 * result + this.at.hashCode();
        return result + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PlayerUpdateStatus(state=");
        sb.append(this.state);
        sb.append(", releaseId=");
        sb.append(this.releaseId);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", build=");
        sb.append(this.build);
        sb.append(", fromBuild=");
        sb.append(this.fromBuild);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", method=");
        sb.append(this.method);
        sb.append(", at=");
        sb.append(this.at);
        sb.append(')');
        return sb.toString();
    }
}
