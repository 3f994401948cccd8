package player.net;

/**
 * Serializer for PairStartResponse; field indexes 0 to 4 must match the order of the m calls
 * below.
 */
public final class PairStartResponseSerializer implements E3.w_2 {
    public static final PairStartResponseSerializer INSTANCE;
    private static final C3.e_2 descriptor;

    static {
        PairStartResponseSerializer serializer = new PairStartResponseSerializer();
        INSTANCE = serializer;
        E3.O_2 elements = new E3.O_2("cloud.veyli.player.net.PairStartResponse", serializer, 5);
        elements.m("pairing_id", false);
        elements.m("code", false);
        elements.m("poll_token", false);
        elements.m("expires_at", false);
        // Only poll_interval_s is optional; the other four are required on decode.
        elements.m("poll_interval_s", true);
        descriptor = elements;
    }

    @Override
    public final void a(D3.d_2 encoder, Object value) {
        PairStartResponse response = (PairStartResponse) value;
        C3.e_2 serialDescriptor = descriptor;
        D3.b_2 output = encoder.a(serialDescriptor);
        output.j(serialDescriptor, 0, response.pairingId);
        output.j(serialDescriptor, 1, response.code);
        output.j(serialDescriptor, 2, response.pollToken);
        output.j(serialDescriptor, 3, response.expiresAt);
        // The interval is written only when it differs from the default 3, unless the format asks
        // for defaults to be encoded.
        if (output.A(serialDescriptor) || response.pollIntervalS != 3) {
            output.l(4, response.pollIntervalS, serialDescriptor);
        }
        output.b(serialDescriptor);
    }

    @Override
    public final Object b(D3.c_2 decoder) {
        C3.e_2 serialDescriptor = descriptor;
        D3.a_2 input = decoder.a(serialDescriptor);
        // Each decoded field sets one bit, for example all five fields give mask 31; the
        // constructor uses the mask to check required fields and apply defaults.
        int pollIntervalS = 0;
        int presentMask = 0;
        String pairingId = null;
        String code = null;
        String pollToken = null;
        String expiresAt = null;
        boolean reading = true;
        while (reading) {
            int index = input.u(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                pairingId = input.c(serialDescriptor, 0);
                presentMask |= 1;
            } else if (index == 1) {
                code = input.c(serialDescriptor, 1);
                presentMask |= 2;
            } else if (index == 2) {
                pollToken = input.c(serialDescriptor, 2);
                presentMask |= 4;
            } else if (index == 3) {
                expiresAt = input.c(serialDescriptor, 3);
                presentMask |= 8;
            } else {
                if (index != 4) {
                    // An index outside 0 to 4 is rejected rather than skipped.
                    throw new A3.d_2(index);
                }
                pollIntervalS = input.A(serialDescriptor, 4);
                presentMask |= 16;
            }
        }
        input.b(serialDescriptor);
        return new PairStartResponse(presentMask, pairingId, code, pollToken, expiresAt, pollIntervalS);
    }

    @Override
    public final A3.a_2[] c() {
        E3.Z_2 stringSerializer = E3.Z_2.a;
        // Element serializers in index order: four strings then one int.
        return new A3.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, E3.B_2.a};
    }

    @Override
    public final C3.e_2 d() {
        return descriptor;
    }
}
