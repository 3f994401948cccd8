/*
 * Holds one immutable location reading: two required coordinates plus an optional accuracyM and
 * provider, which are null when absent. GeoFixSerializer builds instances through the bitmask
 * constructor, which rejects input missing either coordinate. The plain constructor takes its
 * values as given. equals, hashCode and toString all cover the four fields.
 */
package player.net;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GeoFix {
    /**
     * Companion exposes serializer(), which returns the same GeoFixSerializer singleton.
     */
    public static final GeoFixCompanion Companion = new GeoFixCompanion();
    public final double lat;
    public final double lng;
    public final Double accuracyM;
    public final String provider;

    // Deserialization constructor: bit n of seen is set when field n was present in the input.
    public GeoFix(int seen, double lat, double lng, Double accuracyM, String provider) {
        // Mask 3 covers bits 0 and 1, which are lat and lng. For example, seen = 5 gives 5 & 3 =
        // 1, so lng is missing and a MissingFieldException is thrown; throw null only ends the
        // branch for the compiler.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, GeoFixSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.lat = lat;
        this.lng = lng;
        // Optional values are kept only when their bit is set. For example, seen = 11 (binary
        // 1011) nulls accuracyM and keeps provider, whatever arguments were passed.
        if ((seen & 4) == 0) {
            this.accuracyM = null;
        } else {
            this.accuracyM = accuracyM;
        }
        if ((seen & 8) == 0) {
            this.provider = null;
        } else {
            this.provider = provider;
        }
    }

    public GeoFix(double lat, double lng, Double accuracyM, String provider) {
        this.lat = lat;
        this.lng = lng;
        this.accuracyM = accuracyM;
        this.provider = provider;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GeoFix)) return false;
        GeoFix that = (GeoFix) o;
        // Unlike ==, Double.compare treats NaN as equal to itself and 0.0 as different from -0.0.
        // This matches Double.hashCode, so equal fixes hash alike.
        if (Double.compare(this.lat, that.lat) != 0) return false;
        if (Double.compare(this.lng, that.lng) != 0) return false;
        if (!Intrinsics.areEqual(this.accuracyM, that.accuracyM)) return false;
        if (!Intrinsics.areEqual(this.provider, that.provider)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(this.lat);
        result = 31 * result + Double.hashCode(this.lng);
        result = 31 * result + (this.accuracyM == null ? 0 : this.accuracyM.hashCode());
        result = 31 * result + (this.provider == null ? 0 : this.provider.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeoFix(lat=");
        sb.append(this.lat);
        sb.append(", lng=");
        sb.append(this.lng);
        sb.append(", accuracyM=");
        sb.append(this.accuracyM);
        sb.append(", provider=");
        sb.append(this.provider);
        sb.append(')');
        return sb.toString();
    }
}
