package player.net;

/**
 * Gives access to the shared PlayBatch serializer.
 */
public final class PlayBatchCompanion {
    public final A3.a_2 serializer() {
        return PlayBatchSerializer.INSTANCE;
    }
}
