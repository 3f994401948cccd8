package app.display;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WeatherDataSerializer implements E3.w_2 {
    private static final C3.e_2 descriptor;
    public static final WeatherDataSerializer instance;

    static {
        WeatherDataSerializer weatherDataSerializer = new WeatherDataSerializer();
        instance = weatherDataSerializer;
        // The descriptor lists seven fields; their order gives the indexes used in both encoding
        // and decoding.
        E3.O_2 serialDesc = new E3.O_2("cloud.veyli.player.playback.WeatherData", weatherDataSerializer, 7);
        serialDesc.m("location", true);
        serialDesc.m("units", true);
        serialDesc.m("temp", true);
        serialDesc.m("code", true);
        serialDesc.m("wind", true);
        serialDesc.m("daily", true);
        serialDesc.m("stale", true);
        descriptor = serialDesc;
    }

    // Fields equal to their defaults are written only when the format asks for defaults.
    @Override
    public final void a(D3.d_2 encoder, Object value) {
        WeatherData self = (WeatherData) value;
        Intrinsics.checkNotNullParameter(self, "value");
        C3.e_2 descriptor2 = descriptor;
        D3.b_2 it = encoder.a(descriptor2);
        boolean encodeLocation = it.A(descriptor2);
        String location = self.location;
        if (encodeLocation || !Intrinsics.areEqual(location, "")) {
            it.j(descriptor2, 0, location);
        }
        boolean encodeUnits = it.A(descriptor2);
        String units = self.units;
        if (encodeUnits || !Intrinsics.areEqual(units, "metric")) {
            it.j(descriptor2, 1, units);
        }
        boolean encodeTemp = it.A(descriptor2);
        double temp = self.temp;
        // Double.compare keeps -0.0 apart from 0.0, so a negative zero is still written.
        if (encodeTemp || Double.compare(temp, 0.0) != 0) {
            it.c(descriptor2, 2, temp);
        }
        boolean encodeCode = it.A(descriptor2);
        int code = self.code;
        if (encodeCode || code != 0) {
            it.l(3, code, descriptor2);
        }
        boolean encodeWind = it.A(descriptor2);
        double wind = self.wind;
        if (encodeWind || Double.compare(wind, 0.0) != 0) {
            it.c(descriptor2, 4, wind);
        }
        boolean encodeDaily = it.A(descriptor2);
        List daily = self.daily;
        if (encodeDaily || !Intrinsics.areEqual(daily, R2.u_2.i)) {
            it.d(descriptor2, 5, WeatherData.childSerializers[5], daily);
        }
        boolean encodeStale = it.A(descriptor2);
        boolean stale = self.stale;
        if (encodeStale || stale) {
            it.k(descriptor2, 6, stale);
        }
        it.b(descriptor2);
    }

    @Override
    public final Object b(D3.c_2 decoder) {
        C3.e_2 descriptor2 = descriptor;
        D3.a_2 it = decoder.a(descriptor2);
        A3.a_2[] kSerializerArr = WeatherData.childSerializers;
        List daily = null;
        int bitMask = 0;
        int code = 0;
        boolean stale = false;
        String location = null;
        String units = null;
        double temp = 0.0d;
        double wind = 0.0d;
        boolean reading = true;
        while (reading) {
            int index$iv = it.u(descriptor2);
            switch (index$iv) {
                // -1 marks the end of the structure.
                case -1:
                    reading = false;
                    continue;
                case 0:
                    location = it.c(descriptor2, 0);
                    // Bits run 1, 2, 4 up to 64 for field indexes 0 to 6.
                    bitMask |= 1;
                    continue;
                case 1:
                    units = it.c(descriptor2, 1);
                    bitMask |= 2;
                    continue;
                case 2:
                    temp = it.h(descriptor2, 2);
                    bitMask |= 4;
                    continue;
                case 3:
                    code = it.A(descriptor2, 3);
                    bitMask |= 8;
                    continue;
                case 4:
                    wind = it.h(descriptor2, 4);
                    bitMask |= 16;
                    continue;
                case 5:
                    // The list read so far is passed in so a repeated field can be merged with it.
                    daily = (List) it.s(descriptor2, 5, kSerializerArr[5], daily);
                    bitMask |= 32;
                    continue;
                case 6:
                    stale = it.d(descriptor2, 6);
                    bitMask |= 64;
                    continue;
                default:
                    // An index outside the seven fields stops decoding with an error.
                    throw new A3.d_2(index$iv);
            }
        }
        it.b(descriptor2);
        // Missing fields are left for WeatherData to fill from its defaults, as bitMask shows.
        return new WeatherData(bitMask, location, units, temp, code, wind, daily, stale);
    }

    @Override
    public final A3.a_2[] c() {
        // Order must match the descriptor: two strings, a double, an int, a double, the list, a
        // boolean.
        return new A3.a_2[]{E3.Z_2.a, E3.Z_2.a, E3.q_2.a, E3.B_2.a, E3.q_2.a, WeatherData.childSerializers[5], E3.f_2.a};
    }

    @Override
    public final C3.e_2 d() {
        return descriptor;
    }
}
