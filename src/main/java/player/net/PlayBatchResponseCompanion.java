package player.net;

/**
 * Gives access to the shared PlayBatchResponse serializer.
 */
public final class PlayBatchResponseCompanion {
    public final A3.a_2 serializer() {
        return PlayBatchResponseSerializer.INSTANCE;
    }
}
