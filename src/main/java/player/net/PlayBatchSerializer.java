package player.net;

import java.util.List;

/**
 * Serializer for PlayBatch, whose single required field events holds a list of play events.
 */
public final class PlayBatchSerializer implements E3.w_2 {
    public static final PlayBatchSerializer INSTANCE;
    private static final C3.e_2 descriptor;

    static {
        PlayBatchSerializer serializer = new PlayBatchSerializer();
        INSTANCE = serializer;
        E3.O_2 elements = new E3.O_2("cloud.veyli.player.net.PlayBatch", serializer, 1);
        elements.m("events", false);
        descriptor = elements;
    }

    @Override
    public final void a(D3.d_2 encoder, Object value) {
        PlayBatch batch = (PlayBatch) value;
        C3.e_2 serialDescriptor = descriptor;
        D3.b_2 output = encoder.a(serialDescriptor);
        output.d(serialDescriptor, 0, PlayBatch.childSerializers[0], batch.events);
        output.b(serialDescriptor);
    }

    @Override
    public final Object b(D3.c_2 decoder) {
        C3.e_2 serialDescriptor = descriptor;
        D3.a_2 input = decoder.a(serialDescriptor);
        A3.a_2[] childSerializers = PlayBatch.childSerializers;
        boolean reading = true;
        int presentMask = 0;
        List events = null;
        while (reading) {
            int index = input.u(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    throw new A3.d_2(index);
                }
                // The previous value is passed in so a repeated key is merged by the element
                // serializer rather than dropped.
                events = (List) input.s(serialDescriptor, 0, childSerializers[0], events);
                presentMask = 1;
            }
        }
        input.b(serialDescriptor);
        // A batch without events fails in the constructor mask check.
        return new PlayBatch(presentMask, events);
    }

    @Override
    public final A3.a_2[] c() {
        return new A3.a_2[]{PlayBatch.childSerializers[0]};
    }

    @Override
    public final C3.e_2 d() {
        return descriptor;
    }
}
