/*
 * Holds one layout of the sync manifest: a required id, resolution and background strings that
 * default to empty, and a list of zones that defaults to empty. ManifestLayoutSerializer decodes
 * the fields in any order, records which ones it read in a bit mask, and passes that mask to the
 * mask constructor. The constructor fills absent optional fields with their defaults and rejects
 * input that lacks id. The static childSerializers array is shared with that serializer, which
 * reads slot 3 to encode and decode the zones list. equals, hashCode and toString cover all four
 * fields.
 */
package sync;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ManifestLayout {
    /**
     * Indexed like the descriptor elements id, resolution, background, zones; the serializer reads
     * only slot 3, the zones list serializer, and the string slots stay null because strings are
     * read and written directly.
     */
    public static final KSerializer[] childSerializers = {null, null, null, new ArrayListSerializer(ManifestZoneSerializer.INSTANCE)};
    public static final ManifestLayoutCompanion Companion = new ManifestLayoutCompanion();
    public final String background;
    public final String id;
    public final String resolution;
    public final List<ManifestZone> zones;

    /**
     * Bit 1 of seen marks id, 2 resolution, 4 background and 8 zones; for example seen 5 keeps id
     * and background and leaves resolution empty and zones an empty list, while any even seen
     * throws.
     */
    public ManifestLayout(int seen, String id, String resolution, String background, List zones) {
        if (1 != (seen & 1)) {
            // throwMissingFieldException throws, reporting the missing required field against the
            // descriptor, so no object is built.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ManifestLayoutSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        if ((seen & 2) == 0) {
            this.resolution = "";
        } else {
            this.resolution = resolution;
        }
        if ((seen & 4) == 0) {
            this.background = "";
        } else {
            this.background = background;
        }
        if ((seen & 8) == 0) {
            this.zones = EmptyList.INSTANCE;
        } else {
            this.zones = zones;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManifestLayout)) {
            return false;
        }
        ManifestLayout manifestLayout = (ManifestLayout) obj;
        if (!Intrinsics.areEqual(this.id, manifestLayout.id) || !Intrinsics.areEqual(this.resolution, manifestLayout.resolution) || !Intrinsics.areEqual(this.background, manifestLayout.background) || !Intrinsics.areEqual(this.zones, manifestLayout.zones)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the order id, resolution, background, zones with the factor 31,
        // over the same fields equals compares.
        return this.zones.hashCode() + ((this.id.hashCode() * 31 + this.resolution.hashCode()) * 31 + this.background.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "ManifestLayout(id=" + this.id + ", resolution=" + this.resolution + ", background=" + this.background + ", zones=" + this.zones + ")";
    }
}
