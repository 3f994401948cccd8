package common;

/**
 * Hash step for an int field: the running hash plus the value, times the multiplier.
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    public static int mixInt(int value, int acc, int mult) {
        return (acc + value) * mult;
    }
}
