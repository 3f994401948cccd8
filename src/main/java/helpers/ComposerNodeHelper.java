package helpers;

/** A hashing step the data classes share: (acc + value's hash) * mult. */
public final class ComposerNodeHelper {
    private ComposerNodeHelper() {
    }

    public static int mixHash(int acc, int mult, String value) {
        return (acc + (value == null ? 0 : value.hashCode())) * mult;
    }
}
