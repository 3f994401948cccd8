package sync;

public final class ManifestCompanion {
    /**
     * Returns the one shared serializer for Manifest.
     */
    public final A3.a_2 serializer() {
        return ManifestSerializer.INSTANCE;
    }
}
