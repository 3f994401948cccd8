package player.net;

/**
 * Serializer for Clock with one required string field, device_time.
 */
public final class ClockSerializer implements E3.w_2 {
    public static final ClockSerializer INSTANCE;
    private static final C3.e_2 descriptor;

    static {
        ClockSerializer serializer = new ClockSerializer();
        INSTANCE = serializer;
        E3.O_2 elements = new E3.O_2("cloud.veyli.player.net.Clock", serializer, 1);
        elements.m("device_time", false);
        descriptor = elements;
    }

    @Override
    public final void a(D3.d_2 encoder, Object value) {
        Clock clock = (Clock) value;
        C3.e_2 serialDescriptor = descriptor;
        D3.b_2 output = encoder.a(serialDescriptor);
        output.j(serialDescriptor, 0, clock.deviceTime);
        output.b(serialDescriptor);
    }

    @Override
    public final Object b(D3.c_2 decoder) {
        C3.e_2 serialDescriptor = descriptor;
        D3.a_2 input = decoder.a(serialDescriptor);
        boolean reading = true;
        int presentMask = 0;
        String deviceTime = null;
        while (reading) {
            int index = input.u(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                // Any index other than 0 is an unknown field and throws.
                if (index != 0) {
                    throw new A3.d_2(index);
                }
                deviceTime = input.c(serialDescriptor, 0);
                presentMask = 1;
            }
        }
        input.b(serialDescriptor);
        // Note the argument order: value first, then presence mask.
        return new Clock(deviceTime, presentMask);
    }

    @Override
    public final A3.a_2[] c() {
        return new A3.a_2[]{E3.Z_2.a};
    }

    @Override
    public final C3.e_2 d() {
        return descriptor;
    }
}
