package player.net;

import java.util.List;

/**
 * Upload unit for play events; serialized as JSON and gzip compressed by NetworkTask.
 */
public final class PlayBatch {
    public static final PlayBatchCompanion Companion = new PlayBatchCompanion();
    /**
     * List serializer over PlayEventSerializer, shared by encode, decode and c().
     */
    public static final A3.a_2[] childSerializers = {new E3.c_2(PlayEventSerializer.INSTANCE)};
    public final List events;

    public PlayBatch(List events) {
        this.events = events;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PlayBatch) && f3.h_2.a(this.events, ((PlayBatch) obj).events);
    }

    @Override
    public final int hashCode() {
        return this.events.hashCode();
    }

    @Override
    public final String toString() {
        return "PlayBatch(events=" + this.events + ")";
    }

    /**
     * Decoder constructor; events is required, so bit 1 must be set.
     */
    public PlayBatch(int presentMask, List events) {
        if (1 != (presentMask & 1)) {
            E3.M_2.e(presentMask, 1, PlayBatchSerializer.INSTANCE.d());
            throw null;
        }
        this.events = events;
    }
}
