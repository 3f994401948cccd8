/*
 * Holds the answer to starting a pairing: the pairing id, a code, a poll token, an expiry and the
 * poll interval in seconds. PairStartResponseSerializer decodes it and passes a mask of the fields
 * that appeared. The four strings are required, and the interval defaults to 3. Equality, hashing
 * and toString cover all five fields.
 */
package player.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.KSerializer;

public final class PairStartResponse {
    public static final PairStartResponseCompanion Companion = new PairStartResponseCompanion();
    /**
     * Returns the same shared serializer as the Companion, reachable without going through it.
     */
    public static KSerializer<PairStartResponse> serializer() {
        return PairStartResponseSerializer.INSTANCE;
    }
    public final String code;
    public final String expiresAt;
    public final int pollIntervalS;
    public final String pollToken;
    public final String pairingId;

    public PairStartResponse(int presentMask, String pairingId, String code, String pollToken, String expiresAt, int pollIntervalS) {
        // 15 covers bits 0 to 3, the four strings; for example, a mask of 7 lacks expires_at and
        // throws, while 15 or 31 passes.
        if (15 != (presentMask & 15)) {
            PluginExceptionsKt.throwMissingFieldException(presentMask, 15, PairStartResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.pairingId = pairingId;
        this.code = code;
        this.pollToken = pollToken;
        this.expiresAt = expiresAt;
        // Bit 16 marks poll_interval_s as sent; mask 15 gives 3 seconds, and mask 31 keeps the
        // decoded value.
        if ((presentMask & 16) == 0) {
            this.pollIntervalS = 3;
        } else {
            this.pollIntervalS = pollIntervalS;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PairStartResponse)) {
            return false;
        }
        PairStartResponse pairStartResponse = (PairStartResponse) obj;
        return Intrinsics.areEqual(this.pairingId, pairStartResponse.pairingId) && Intrinsics.areEqual(this.code, pairStartResponse.code) && Intrinsics.areEqual(this.pollToken, pairStartResponse.pollToken) && Intrinsics.areEqual(this.expiresAt, pairStartResponse.expiresAt) && this.pollIntervalS == pairStartResponse.pollIntervalS;
    }

    @Override
    public final int hashCode() {
        // Folds the five fields with multiplier 31 in the same order as equals; each string is
        // dereferenced, so none may be null.
        return Integer.hashCode(this.pollIntervalS) + (((this.pairingId.hashCode() * 31 + this.code.hashCode()) * 31 + this.pollToken.hashCode()) * 31 + this.expiresAt.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "PairStartResponse(pairingId=" + this.pairingId + ", code=" + this.code + ", pollToken=" + this.pollToken + ", expiresAt=" + this.expiresAt
                + ", pollIntervalS=" + this.pollIntervalS + ")";
    }
}
