/*
 * Carries a device's free and total storage in bytes, compared by value. The presence-mask
 * constructor serves deserialization and requires both elements. The two-argument constructor
 * builds instances directly and applies no checks.
 */
package player.net;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Storage {
    public static final StorageCompanion Companion = new StorageCompanion();
    public final long freeBytes;
    public final long totalBytes;

    public Storage(int seen, long freeBytes, long totalBytes) {
        // Both bits 0 and 1 must be set. For example, seen = 1 (totalBytes absent) gives 1 != 3,
        // so it throws a missing-field exception naming the absent element.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, StorageSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.freeBytes = freeBytes;
        this.totalBytes = totalBytes;
    }

    public Storage(long freeBytes, long totalBytes) {
        this.freeBytes = freeBytes;
        this.totalBytes = totalBytes;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Storage)) return false;
        long l2 = ((Storage)object).freeBytes;
        if (this.freeBytes != l2) {
            return false;
        }
        l2 = ((Storage)object).totalBytes;
        if (this.totalBytes != l2) return false;
        return true;
    }

    public final int hashCode() {
        // Computes 31 * hash(freeBytes) + hash(totalBytes), using Long.hashCode for each value.
        return Long.hashCode(this.totalBytes) + Long.hashCode(this.freeBytes) * 31;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Storage(freeBytes=");
        stringBuilder.append(this.freeBytes);
        stringBuilder.append(", totalBytes=");
        stringBuilder.append(this.totalBytes);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
