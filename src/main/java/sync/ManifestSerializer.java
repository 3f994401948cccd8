package sync;

import java.util.List;

/**
 * The field order below sets the indices 0 to 7 used by encoding, decoding and the presence bits
 * in Manifest.
 */
public final class ManifestSerializer implements E3.w_2 {

    public static final ManifestSerializer INSTANCE = new ManifestSerializer();

    private static final C3.e_2 descriptor;

    static {
        E3.O_2 pluginGeneratedSerialDescriptor = new E3.O_2("cloud.veyli.player.sync.Manifest", INSTANCE, 8);
        pluginGeneratedSerialDescriptor.m("version", false);
        pluginGeneratedSerialDescriptor.m("generated_at", true);
        pluginGeneratedSerialDescriptor.m("urls_expire_at", true);
        pluginGeneratedSerialDescriptor.m("screen", false);
        pluginGeneratedSerialDescriptor.m("schedules", true);
        pluginGeneratedSerialDescriptor.m("playlists", true);
        pluginGeneratedSerialDescriptor.m("layouts", true);
        pluginGeneratedSerialDescriptor.m("media", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void a(D3.d_2 encoder, Object obj) {
        Manifest manifest = (Manifest) obj;
        f3.h_2.e(manifest, "value");
        C3.e_2 serialDescriptor = descriptor;
        D3.b_2 writer = encoder.a(serialDescriptor);
        writer.j(serialDescriptor, 0, manifest.version);
        // Optional fields are written only when they differ from their defaults, empty string or
        // empty list, unless the format asks for defaults to be encoded.
        if (writer.A(serialDescriptor) || !f3.h_2.a(manifest.generatedAt, "")) {
            writer.j(serialDescriptor, 1, manifest.generatedAt);
        }
        if (writer.A(serialDescriptor) || !f3.h_2.a(manifest.urlsExpireAt, "")) {
            writer.j(serialDescriptor, 2, manifest.urlsExpireAt);
        }
        writer.d(serialDescriptor, 3, ManifestScreenSerializer.INSTANCE, manifest.screen);
        if (writer.A(serialDescriptor) || !f3.h_2.a(manifest.schedules, R2.u_2.i)) {
            writer.d(serialDescriptor, 4, Manifest.$childSerializers[4], manifest.schedules);
        }
        if (writer.A(serialDescriptor) || !f3.h_2.a(manifest.playlists, R2.u_2.i)) {
            writer.d(serialDescriptor, 5, Manifest.$childSerializers[5], manifest.playlists);
        }
        if (writer.A(serialDescriptor) || !f3.h_2.a(manifest.layouts, R2.u_2.i)) {
            writer.d(serialDescriptor, 6, Manifest.$childSerializers[6], manifest.layouts);
        }
        if (writer.A(serialDescriptor) || !f3.h_2.a(manifest.media, R2.u_2.i)) {
            writer.d(serialDescriptor, 7, Manifest.$childSerializers[7], manifest.media);
        }
        writer.b(serialDescriptor);
    }

    @Override
    public final Object b(D3.c_2 decoder) {
        C3.e_2 serialDescriptor = descriptor;
        D3.a_2 reader = decoder.a(serialDescriptor);
        A3.a_2[] serializers = Manifest.$childSerializers;
        String str = null;
        String str2 = null;
        String str3 = null;
        ManifestScreen manifestScreen = null;
        List list = null;
        List list2 = null;
        List list3 = null;
        List list4 = null;
        boolean reading = true;
        int i = 0;
        while (reading) {
            int index = reader.u(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    str = reader.c(serialDescriptor, 0);
                    // Each field sets its own bit (1 << index) so the constructor can tell missing
                    // fields from present ones.
                    i |= 1;
                    break;
                case 1:
                    str2 = reader.c(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    str3 = reader.c(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    manifestScreen = (ManifestScreen) reader.s(serialDescriptor, 3, ManifestScreenSerializer.INSTANCE, manifestScreen);
                    i |= 8;
                    break;
                case 4:
                    list = (List) reader.s(serialDescriptor, 4, serializers[4], list);
                    i |= 16;
                    break;
                case 5:
                    list2 = (List) reader.s(serialDescriptor, 5, serializers[5], list2);
                    i |= 32;
                    break;
                case 6:
                    list3 = (List) reader.s(serialDescriptor, 6, serializers[6], list3);
                    i |= 64;
                    break;
                case 7:
                    list4 = (List) reader.s(serialDescriptor, 7, serializers[7], list4);
                    i |= 128;
                    break;
                default:
                    // An unknown index from the reader is rejected instead of being skipped.
                    throw new A3.d_2(index);
            }
        }
        reader.b(serialDescriptor);
        return new Manifest(i, str, str2, str3, manifestScreen, list, list2, list3, list4);
    }

    @Override
    public final A3.a_2[] c() {
        A3.a_2[] serializers = Manifest.$childSerializers;
        A3.a_2 schedulesSerializer = serializers[4];
        A3.a_2 playlistsSerializer = serializers[5];
        A3.a_2 layoutsSerializer = serializers[6];
        A3.a_2 mediaSerializer = serializers[7];
        E3.Z_2 stringSerializer = E3.Z_2.a;
        return new A3.a_2[]{stringSerializer, stringSerializer, stringSerializer, ManifestScreenSerializer.INSTANCE, schedulesSerializer, playlistsSerializer, layoutsSerializer, mediaSerializer};
    }

    @Override
    public final C3.e_2 d() {
        return descriptor;
    }
}
