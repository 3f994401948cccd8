package player.net;

/**
 * Gives access to the shared Clock serializer.
 */
public final class ClockCompanion {
    public final A3.a_2 serializer() {
        return ClockSerializer.INSTANCE;
    }
}
