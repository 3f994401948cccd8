/*
 * Holds one status report: a required playback state plus six optional parts, five of them
 * nullable and a list of command results that falls back to an empty list. HeartbeatSerializer
 * builds instances through the bitmask constructor when decoding. Callers that assemble a report
 * in code use the plain constructor, which applies no defaults. The static serializers array is
 * indexed like the seven elements, so the serializer can fetch the list serializer at index 5.
 * Equality, hashing and the text form all walk the same seven fields in declaration order.
 */
package player.net;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Heartbeat {
    /**
     * Lets code reach the serializer through an instance; it returns the same singleton as the
     * static serializer() below.
     */
    public static final HeartbeatCompanion Companion = new HeartbeatCompanion();
    public static KSerializer<Heartbeat> serializer() {
        return HeartbeatSerializer.INSTANCE;
    }
    /**
     * Has one slot per element index 0..6. Only index 5, the list of command results, needs a
     * dedicated serializer, so every other slot stays null.
     */
    public static final KSerializer[] serializers = {null, null, null, null, null,
            new ArrayListSerializer(CommandResultSerializer.INSTANCE), null};
    public final String playbackState;
    public final String manifestVersion;
    public final Health health;
    public final Clock clock;
    public final GeoFix location;
    public final List commandResults;
    public final PlayerUpdateStatus update;

    /**
     * seen has bit n set when element n was read. For example, seen = 33 (bits 0 and 5) keeps
     * playbackState and commandResults, while manifestVersion, health, clock, location and update
     * become null.
     */
    public Heartbeat(int seen, String playbackState, String manifestVersion, Health health, Clock clock, GeoFix location, List commandResults, PlayerUpdateStatus update) {
        // Without bit 0, playback_state was missing and decoding fails.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, HeartbeatSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException is declared as returning normally, so throw null marks
            // the end of this path; it is not reached because that call throws.
            throw null;
        }
        this.playbackState = playbackState;
        if ((seen & 2) == 0) {
            this.manifestVersion = null;
        } else {
            this.manifestVersion = manifestVersion;
        }
        if ((seen & 4) == 0) {
            this.health = null;
        } else {
            this.health = health;
        }
        if ((seen & 8) == 0) {
            this.clock = null;
        } else {
            this.clock = clock;
        }
        if ((seen & 16) == 0) {
            this.location = null;
        } else {
            this.location = location;
        }
        // An absent command_results becomes EmptyList.INSTANCE rather than null, which is the same
        // value HeartbeatSerializer treats as the default and leaves out when writing.
        if ((seen & 32) == 0) {
            this.commandResults = EmptyList.INSTANCE;
        } else {
            this.commandResults = commandResults;
        }
        if ((seen & 64) == 0) {
            this.update = null;
        } else {
            this.update = update;
        }
    }

    /**
     * Stores the arguments exactly as given, with no defaults. A null playbackState or
     * commandResults throws at once, while the other five parts may be null.
     */
    public Heartbeat(String playbackState, String manifestVersion, Health health, Clock clock, GeoFix location, List commandResults, PlayerUpdateStatus update) {
        Intrinsics.checkNotNullParameter(playbackState, "playbackState");
        Intrinsics.checkNotNullParameter(commandResults, "commandResults");
        this.playbackState = playbackState;
        this.manifestVersion = manifestVersion;
        this.health = health;
        this.clock = clock;
        this.location = location;
        this.commandResults = commandResults;
        this.update = update;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Heartbeat)) {
            return false;
        } else {
            Heartbeat other = (Heartbeat)o;
            if (!Intrinsics.areEqual(this.playbackState, other.playbackState)) {
                return false;
            } else if (!Intrinsics.areEqual(this.manifestVersion, other.manifestVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(this.health, other.health)) {
                return false;
            } else if (!Intrinsics.areEqual(this.clock, other.clock)) {
                return false;
            } else if (!Intrinsics.areEqual(this.location, other.location)) {
                return false;
            } else if (!Intrinsics.areEqual(this.commandResults, other.commandResults)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.update, other.update);
            }
        }
    }

    /**
     * Folds the seven fields in declaration order with multiplier 31; a null part contributes 0.
     */
    @Override
    public final int hashCode() {
        int result = this.playbackState.hashCode() * 31;
        String manifestVersion = this.manifestVersion;
        result = (result + (manifestVersion == null ? 0 : manifestVersion.hashCode())) * 31;
        Health health = this.health;
        result = (result + (health == null ? 0 : health.hashCode())) * 31;
        Clock clock = this.clock;
        result = (result + (clock == null ? 0 : clock.deviceTime.hashCode())) * 31;
        GeoFix location = this.location;
        result = (result + (location == null ? 0 : location.hashCode())) * 31;
        result = (this.commandResults.hashCode() + result) * 31;
        PlayerUpdateStatus update = this.update;
        return result + (update != null ? update.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Heartbeat(playbackState=" + this.playbackState + ", manifestVersion=" + this.manifestVersion + ", health=" + this.health + ", clock=" + this.clock + ", location=" + this.location + ", commandResults=" + this.commandResults + ", update=" + this.update + ")";
    }
}
