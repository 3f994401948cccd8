package player.net;

public final class PairStartResponse {
    public static final PairStartResponseCompanion Companion = new PairStartResponseCompanion();
    public final String code;
    public final String expiresAt;
    public final int pollIntervalS;
    public final String pollToken;
    public final String pairingId;

    public PairStartResponse(int presentMask, String pairingId, String code, String pollToken, String expiresAt, int pollIntervalS) {
        // Mask 15 means the four required fields; missing any of them fails.
        if (15 != (presentMask & 15)) {
            E3.M_2.e(presentMask, 15, PairStartResponseSerializer.INSTANCE.d());
            throw null;
        }
        this.pairingId = pairingId;
        this.code = code;
        this.pollToken = pollToken;
        this.expiresAt = expiresAt;
        // Absent poll interval defaults to 3, the same value the serializer omits on write.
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
        return f3.h_2.a(this.pairingId, pairStartResponse.pairingId) && f3.h_2.a(this.code, pairStartResponse.code) && f3.h_2.a(this.pollToken, pairStartResponse.pollToken) && f3.h_2.a(this.expiresAt, pairStartResponse.expiresAt) && this.pollIntervalS == pairStartResponse.pollIntervalS;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.pollIntervalS) + B.n_2.c(B.n_2.c(B.n_2.c(this.pairingId.hashCode() * 31, 31, this.code), 31, this.pollToken), 31, this.expiresAt);
    }

    @Override
    public final String toString() {
        return "PairStartResponse(pairingId=" + this.pairingId + ", code=" + this.code + ", pollToken=" + this.pollToken + ", expiresAt=" + this.expiresAt
                + ", pollIntervalS=" + this.pollIntervalS + ")";
    }
}
