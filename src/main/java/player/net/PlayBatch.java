/*
 * Wraps the list of play events uploaded in one request. It is serialized as the required events
 * element through PlayBatchSerializer, with a list serializer over PlayEventSerializer. Equality
 * and hashing delegate to the list.
 */
package player.net;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PlayBatch {
    public static final PlayBatchCompanion Companion = new PlayBatchCompanion();
    /**
     * List serializer over PlayEventSerializer, shared by encode, decode and childSerializers().
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(PlayEventSerializer.INSTANCE)};
    /**
     * Items are encoded with PlayEventSerializer, so each must be a value it accepts; the list
     * itself may be empty.
     */
    public final List events;

    /**
     * Direct constructor for building a batch to upload; it runs no presence check.
     */
    public PlayBatch(List events) {
        this.events = events;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PlayBatch) && Intrinsics.areEqual(this.events, ((PlayBatch) obj).events);
    }

    @Override
    public final int hashCode() {
        // Delegates to the list, so batches holding equal events in the same order hash alike.
        return this.events.hashCode();
    }

    @Override
    public final String toString() {
        return "PlayBatch(events=" + this.events + ")";
    }

    /**
     * Decoder constructor; events is required, so bit 0 must be set.
     */
    public PlayBatch(int presentMask, List events) {
        if (1 != (presentMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(presentMask, 1, PlayBatchSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.events = events;
    }
}
