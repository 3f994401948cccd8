/*
 * Holds one message with a type, an optional id, a ts string and an optional JSON payload,
 * compared and hashed by value. The mask constructor used by deserialization requires type and ts
 * and sets id or data to null when their bits are missing. The plain constructor stores its four
 * arguments directly, with no checks.
 */
package player.net;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonElement;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class PlayerMessage {
    public static final PlayerMessageCompanion Companion = new PlayerMessageCompanion();
    public static KSerializer<PlayerMessage> serializer() {
        return PlayerMessageSerializer.INSTANCE;
    }
    public final JsonElement data;
    public final String id;
    public final String ts;
    public final String type;

    public PlayerMessage(int mask0, String type, String id, JsonElement data, String ts) {
        // The mask value 5 covers bits 0 (type) and 2 (ts). Missing either one throws.
        if (5 != (mask0 & 5)) {
            PluginExceptionsKt.throwMissingFieldException(mask0, 5, PlayerMessageSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        // Bit 1 marks id as read. When it is absent, id is null.
        if ((mask0 & 2) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        // Assigned without a check, because bit 2 was already required above.
        this.ts = ts;
        // Bit 3 marks data as read. When it is absent, data is null.
        if ((mask0 & 8) == 0) {
            this.data = null;
        } else {
            this.data = data;
        }
    }

    /**
     * The argument order here is type, id, ts, data, while the mask constructor takes data before
     * ts.
     */
    public PlayerMessage(String type, String id, String ts, JsonElement data) {
        this.type = type;
        this.id = id;
        this.ts = ts;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerMessage)) {
            return false;
        }
        PlayerMessage playerMessage = (PlayerMessage) other;
        if (!Intrinsics.areEqual(this.type, playerMessage.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, playerMessage.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ts, playerMessage.ts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, playerMessage.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null id or data adds 0 to the hash. type and ts are dereferenced and are assumed to be
        // non-null.
        int hashCode = this.type.hashCode() * 31;
        int i = 0;
        int result = hashCode;
        String str = this.id;
        int hashCode2 = (result + (str == null ? 0 : str.hashCode())) * 31;
        int result2 = (hashCode2 + this.ts.hashCode()) * 31;
        JsonElement jsonElement = this.data;
        if (jsonElement != null) {
            i = jsonElement.hashCode();
        }
        return result2 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlayerMessage(type=");
        sb.append(this.type).append(", id=").append(this.id).append(", ts=").append(this.ts).append(", data=");
        sb.append(this.data).append(")");
        return sb.toString();
    }
}
