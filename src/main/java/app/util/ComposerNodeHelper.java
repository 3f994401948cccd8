package app.util;

/**
 * Shared hash step of the data classes' hashCode: the running hash plus the field's hash, times the
 * multiplier.
 */
public final class ComposerNodeHelper {

    private ComposerNodeHelper() {
    }

    public static int combineHash(int acc, int mult, String value) {
        return (acc + value.hashCode()) * mult;
    }

    public static int combineHash(int acc, int mult, boolean value) {
        return (acc + Boolean.hashCode(value)) * mult;
    }

    public static int combineHash(int acc, int mult, long value) {
        return (acc + Long.hashCode(value)) * mult;
    }
}
