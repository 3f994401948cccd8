/*
 * Holds a decoded heartbeat reply: the server time, a manifest version, a list of PlayerMessage
 * commands and the next poll interval in seconds. HeartbeatResponseSerializer calls the
 * presence-mask constructor after reading the input, and that constructor fills defaults for the
 * three optional elements. equals, hashCode and toString all work over the same four fields in
 * declaration order.
 */
package player.net;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class HeartbeatResponse {
    public static final HeartbeatResponseCompanion Companion = new HeartbeatResponseCompanion();
    public static KSerializer<HeartbeatResponse> serializer() {
        return HeartbeatResponseSerializer.INSTANCE;
    }
    /**
     * One serializer slot per element index. Only slot 2 (commands) names an explicit serializer,
     * a list of PlayerMessage. The null slots fall back to the element's ordinary serializer.
     */
    public static final KSerializer[] childSerializers = {null, null, new ArrayListSerializer(PlayerMessageSerializer.INSTANCE), null};
    public final String serverTime;
    public final String manifestVersion;
    public final List<PlayerMessage> commands;
    public final int nextPollS;

    /**
     * Deserialization constructor: bit i of seen is set when element i was present in the input.
     */
    public HeartbeatResponse(int seen, String serverTime, String manifestVersion, List commands, int nextPollS) {
        // serverTime is the only required element. If bit 0 is clear, the library throws a
        // missing-field exception that uses the serializer's descriptor to name the absent
        // element, so the assignments below never run.
        if ((seen & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, HeartbeatResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.serverTime = serverTime;
        // An absent manifestVersion becomes "", an absent commands list becomes EmptyList, and an
        // absent nextPollS becomes 30. For example, seen = 0b0001 yields all three defaults.
        this.manifestVersion = (seen & 2) == 0 ? "" : manifestVersion;
        this.commands = (seen & 4) == 0 ? EmptyList.INSTANCE : commands;
        this.nextPollS = (seen & 8) == 0 ? 30 : nextPollS;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof HeartbeatResponse)) return false;
        String string = ((HeartbeatResponse)object).serverTime;
        if (!Intrinsics.areEqual(this.serverTime, string)) return false;
        string = ((HeartbeatResponse)object).manifestVersion;
        if (!Intrinsics.areEqual(this.manifestVersion, string)) return false;
        if (!Intrinsics.areEqual(this.commands, ((HeartbeatResponse)object).commands)) return false;
        if (this.nextPollS != ((HeartbeatResponse)object).nextPollS) return false;
        return true;
    }

    public final int hashCode() {
        // Folds serverTime, manifestVersion, commands and nextPollS in that order, multiplying by
        // 31 at each step. Objects that equals treats as equal get the same hash, because both
        // methods use the same fields.
        return Integer.hashCode(this.nextPollS) + ((this.commands.hashCode() + (this.serverTime.hashCode() * 31 + this.manifestVersion.hashCode()) * 31) * 31);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("HeartbeatResponse(serverTime=");
        stringBuilder.append(this.serverTime);
        stringBuilder.append(", manifestVersion=");
        stringBuilder.append(this.manifestVersion);
        stringBuilder.append(", commands=");
        stringBuilder.append(this.commands);
        stringBuilder.append(", nextPollS=");
        stringBuilder.append(this.nextPollS);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
