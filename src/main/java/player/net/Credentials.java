/*
 * Holds one screen's session details: the screen id, access and refresh tokens, an API base, a
 * WebSocket URL and a display name. The mask constructor used by deserialization requires the
 * first five fields and defaults screenName to an empty string. copy$default rebuilds an instance
 * that can change only the two tokens and the name. equals, hashCode and toString cover all six
 * fields.
 */
package player.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.KSerializer;

public final class Credentials {
    public static final CredentialsCompanion Companion = new CredentialsCompanion();
    public static KSerializer<Credentials> serializer() {
        return CredentialsSerializer.INSTANCE;
    }
    public final String accessToken;
    public final String apiBase;
    public final String refreshToken;
    public final String screenId;
    public final String screenName;
    public final String wsUrl;

    public Credentials(int seen0, String screenId, String accessToken, String refreshToken, String apiBase, String wsUrl, String screenName) {
        // The mask value 31 covers bits 0 to 4, which are the five required fields. Any missing
        // one throws.
        if (31 != (seen0 & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 31, CredentialsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.screenId = screenId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.apiBase = apiBase;
        this.wsUrl = wsUrl;
        // Bit 5 marks screenName as read. When it is absent the field falls back to "", which is
        // the same value the serializer leaves out when encoding.
        if ((seen0 & 32) == 0) {
            this.screenName = "";
        } else {
            this.screenName = screenName;
        }
    }

    /**
     * Only wsUrl and screenName are null-checked here. The other four arguments are stored as
     * given.
     */
    public Credentials(String screenId, String accessToken, String refreshToken, String apiBase, String wsUrl, String screenName) {
        Intrinsics.checkNotNullParameter(wsUrl, "wsUrl");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.screenId = screenId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.apiBase = apiBase;
        this.wsUrl = wsUrl;
        this.screenName = screenName;
    }

    // Copies the credentials, replacing the fields whose bit is clear in the mask.
    public static Credentials copy$default(Credentials credentials, String accessToken, String refreshToken, String screenName, int mask) {
        // screenId, apiBase and wsUrl always come from the source instance, and only bits 2, 4 and
        // 32 are checked. For example, mask 32 with two new tokens replaces both tokens and keeps
        // the old screenName.
        String screenId = credentials.screenId;
        String newAccessToken = (mask & 2) != 0 ? credentials.accessToken : accessToken;
        String newRefreshToken = (mask & 4) != 0 ? credentials.refreshToken : refreshToken;
        String apiBase = credentials.apiBase;
        String wsUrl = credentials.wsUrl;
        String newScreenName = (mask & 32) != 0 ? credentials.screenName : screenName;
        // The checks run on the chosen values, so a null replacement whose bit is clear fails here
        // rather than inside the constructor.
        Intrinsics.checkNotNullParameter(screenId, "screenId");
        Intrinsics.checkNotNullParameter(newAccessToken, "accessToken");
        Intrinsics.checkNotNullParameter(newRefreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(apiBase, "apiBase");
        Intrinsics.checkNotNullParameter(wsUrl, "wsUrl");
        Intrinsics.checkNotNullParameter(newScreenName, "screenName");
        return new Credentials(screenId, newAccessToken, newRefreshToken, apiBase, wsUrl, newScreenName);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Credentials)) {
            return false;
        }
        Credentials credentials = (Credentials) other;
        if (!Intrinsics.areEqual(this.screenId, credentials.screenId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessToken, credentials.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, credentials.refreshToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiBase, credentials.apiBase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wsUrl, credentials.wsUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenName, credentials.screenName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 chain over all six fields. Every field is dereferenced, so each one must
        // be non-null.
        return (((((((((this.screenId.hashCode() * 31) + this.accessToken.hashCode()) * 31) + this.refreshToken.hashCode()) * 31) + this.apiBase.hashCode()) * 31) + this.wsUrl.hashCode()) * 31) + this.screenName.hashCode();
    }

    @Override
    public final String toString() {
        // The output includes both tokens in full.
        StringBuilder sb = new StringBuilder("Credentials(screenId=");
        sb.append(this.screenId).append(", accessToken=").append(this.accessToken).append(", refreshToken=").append(this.refreshToken).append(", apiBase=");
        sb.append(this.apiBase).append(", wsUrl=").append(this.wsUrl).append(", screenName=").append(this.screenName).append(")");
        return sb.toString();
    }
}
