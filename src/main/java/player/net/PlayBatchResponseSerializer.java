package player.net;

/**
 * Serializer for upload results; all three counts are optional and default to 0.
 */
public final class PlayBatchResponseSerializer implements E3.w_2 {
    public static final PlayBatchResponseSerializer INSTANCE;
    private static final C3.e_2 descriptor;

    static {
        PlayBatchResponseSerializer serializer = new PlayBatchResponseSerializer();
        INSTANCE = serializer;
        E3.O_2 elements = new E3.O_2("cloud.veyli.player.net.PlayBatchResponse", serializer, 3);
        elements.m("accepted", true);
        elements.m("duplicates", true);
        elements.m("rejected", true);
        descriptor = elements;
    }

    @Override
    public final void a(D3.d_2 encoder, Object value) {
        PlayBatchResponse response = (PlayBatchResponse) value;
        C3.e_2 serialDescriptor = descriptor;
        D3.b_2 output = encoder.a(serialDescriptor);
        // A zero count is omitted unless the format asks for defaults, so a decoded missing field
        // and 0 mean the same.
        if (output.A(serialDescriptor) || response.accepted != 0) {
            output.l(0, response.accepted, serialDescriptor);
        }
        if (output.A(serialDescriptor) || response.duplicates != 0) {
            output.l(1, response.duplicates, serialDescriptor);
        }
        if (output.A(serialDescriptor) || response.rejected != 0) {
            output.l(2, response.rejected, serialDescriptor);
        }
        output.b(serialDescriptor);
    }

    @Override
    public final Object b(D3.c_2 decoder) {
        C3.e_2 serialDescriptor = descriptor;
        D3.a_2 input = decoder.a(serialDescriptor);
        int presentMask = 0;
        int rejected = 0;
        int duplicates = 0;
        boolean reading = true;
        int accepted = 0;
        while (reading) {
            int index = input.u(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                accepted = input.A(serialDescriptor, 0);
                presentMask |= 1;
            } else if (index == 1) {
                duplicates = input.A(serialDescriptor, 1);
                presentMask |= 2;
            } else {
                if (index != 2) {
                    throw new A3.d_2(index);
                }
                rejected = input.A(serialDescriptor, 2);
                presentMask |= 4;
            }
        }
        input.b(serialDescriptor);
        // The mask tells the constructor which counts arrived; absent ones keep their defaults.
        return new PlayBatchResponse(presentMask, accepted, duplicates, rejected);
    }

    @Override
    public final A3.a_2[] c() {
        E3.B_2 intSerializer = E3.B_2.a;
        return new A3.a_2[]{intSerializer, intSerializer, intSerializer};
    }

    @Override
    public final C3.e_2 d() {
        return descriptor;
    }
}
