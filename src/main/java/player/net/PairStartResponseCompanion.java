package player.net;

/**
 * Gives access to the shared PairStartResponse serializer.
 */
public final class PairStartResponseCompanion {
    public final A3.a_2 serializer() {
        return PairStartResponseSerializer.INSTANCE;
    }
}
