/*
 * Carries one health report: a required primitive uptimeS and seven boxed optional readings, each
 * null when unreported. HealthSerializer decodes reports through the bitmask constructor, which
 * demands only the uptime. The plain constructor accepts any mix of nulls. Equality, hashing and
 * the text form use all eight fields in declaration order.
 */
package player.net;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Health {
    public static final HealthCompanion Companion = new HealthCompanion();
    public final Integer cpuPct;
    public final Integer memPct;
    public final Integer temperatureC;
    public final long uptimeS;
    public final Long diskFreeBytes;
    public final Long cacheBytes;
    public final String network;
    public final Integer rssi;

    // Deserialization constructor: only uptime_s (bit 3) is required.
    public Health(int seen, Integer cpuPct, Integer memPct, Integer temperatureC, long uptimeS, Long diskFreeBytes, Long cacheBytes, String network, Integer rssi) {
        // Mask 8 is bit 3, the uptime_s element. For example, seen = 0x49 (bits 0, 3 and 6)
        // passes, keeps cpuPct and network, and leaves the other five optional fields null.
        if (8 != (seen & 8)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 8, HealthSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen & 1) == 0) {
            this.cpuPct = null;
        } else {
            this.cpuPct = cpuPct;
        }
        if ((seen & 2) == 0) {
            this.memPct = null;
        } else {
            this.memPct = memPct;
        }
        if ((seen & 4) == 0) {
            this.temperatureC = null;
        } else {
            this.temperatureC = temperatureC;
        }
        // uptimeS is a primitive, so it is assigned without a bit test; the check above already
        // proved it came from input.
        this.uptimeS = uptimeS;
        if ((seen & 16) == 0) {
            this.diskFreeBytes = null;
        } else {
            this.diskFreeBytes = diskFreeBytes;
        }
        if ((seen & 32) == 0) {
            this.cacheBytes = null;
        } else {
            this.cacheBytes = cacheBytes;
        }
        if ((seen & 64) == 0) {
            this.network = null;
        } else {
            this.network = network;
        }
        if ((seen & 128) == 0) {
            this.rssi = null;
        } else {
            this.rssi = rssi;
        }
    }

    public Health(Integer cpuPct, Integer memPct, Integer temperatureC, long uptimeS, Long diskFreeBytes, Long cacheBytes, String network, Integer rssi) {
        this.cpuPct = cpuPct;
        this.memPct = memPct;
        this.temperatureC = temperatureC;
        this.uptimeS = uptimeS;
        this.diskFreeBytes = diskFreeBytes;
        this.cacheBytes = cacheBytes;
        this.network = network;
        this.rssi = rssi;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Health)) return false;
        Health that = (Health) o;
        if (!Intrinsics.areEqual(this.cpuPct, that.cpuPct)) return false;
        if (!Intrinsics.areEqual(this.memPct, that.memPct)) return false;
        if (!Intrinsics.areEqual(this.temperatureC, that.temperatureC)) return false;
        // uptimeS is compared as a primitive. The boxed fields go through the null-safe
        // Intrinsics.areEqual, so two nulls count as equal.
        if (this.uptimeS != that.uptimeS) return false;
        if (!Intrinsics.areEqual(this.diskFreeBytes, that.diskFreeBytes)) return false;
        if (!Intrinsics.areEqual(this.cacheBytes, that.cacheBytes)) return false;
        if (!Intrinsics.areEqual(this.network, that.network)) return false;
        if (!Intrinsics.areEqual(this.rssi, that.rssi)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each null field adds 0 before the next multiply by 31. A report with every optional
        // field null therefore hashes only through uptimeS.
        int result = (this.cpuPct == null ? 0 : this.cpuPct.hashCode());
        result = 31 * result + (this.memPct == null ? 0 : this.memPct.hashCode());
        result = 31 * result + (this.temperatureC == null ? 0 : this.temperatureC.hashCode());
        result = 31 * result + Long.hashCode(this.uptimeS);
        result = 31 * result + (this.diskFreeBytes == null ? 0 : this.diskFreeBytes.hashCode());
        result = 31 * result + (this.cacheBytes == null ? 0 : this.cacheBytes.hashCode());
        result = 31 * result + (this.network == null ? 0 : this.network.hashCode());
        return 31 * result + (this.rssi == null ? 0 : this.rssi.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Health(cpuPct=");
        sb.append(this.cpuPct);
        sb.append(", memPct=");
        sb.append(this.memPct);
        sb.append(", temperatureC=");
        sb.append(this.temperatureC);
        sb.append(", uptimeS=");
        sb.append(this.uptimeS);
        sb.append(", diskFreeBytes=");
        sb.append(this.diskFreeBytes);
        sb.append(", cacheBytes=");
        sb.append(this.cacheBytes);
        sb.append(", network=");
        sb.append(this.network);
        sb.append(", rssi=");
        sb.append(this.rssi);
        sb.append(')');
        return sb.toString();
    }
}
