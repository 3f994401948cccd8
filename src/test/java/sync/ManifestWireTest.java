package sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;
import org.junit.Test;

/** The manifest as the server sends it, through the sync serializers. */
public class ManifestWireTest {

    /**
     * The app's own Json instance, so these tests decode with the same settings the player uses.
     */
    private static final Json JSON = player.net.JsonFormat.format;

    /**
     * Some fields are left out on purpose (urlsExpireAt, orientation, transition, a zone's y and
     * h, startDate), so the asserts below see their defaults.
     */
    private static final String MANIFEST = "{\"version\":\"v7\",\"generated_at\":\"2025-03-01T08:00:00Z\",\"rollout\":3,"
            + "\"screen\":{\"id\":\"scr-1\",\"name\":\"Lobby\",\"timezone\":\"Europe/Berlin\","
            + "\"default_content\":{\"type\":\"playlist\",\"id\":\"pl-1\"},\"settings\":{\"diagnostics_pin\":\"4321\"}},"
            + "\"schedules\":[{\"id\":\"s1\",\"content\":{\"type\":\"layout\",\"id\":\"lay-1\"},\"target_kind\":\"screen\","
            + "\"days\":[1,2,3],\"start_time\":\"08:00\",\"end_time\":\"18:00\",\"priority\":7,\"is_override\":true}],"
            + "\"playlists\":[{\"id\":\"pl-1\",\"shuffle\":true,\"items\":[{\"id\":\"it-1\",\"media_id\":\"m1\","
            + "\"duration_s\":8.5,\"valid_until\":\"2030-01-01\"}]}],"
            + "\"layouts\":[{\"id\":\"lay-1\",\"resolution\":\"1920x1080\",\"zones\":[{\"id\":\"z1\",\"w\":50,\"z\":2,"
            + "\"playlist_id\":\"pl-1\"}]}],"
            + "\"media\":[{\"id\":\"m1\",\"type\":\"image\",\"url\":\"http://127.0.0.1/m1\",\"sha256\":\"AB12\","
            + "\"size_bytes\":1234,\"width\":1920,\"thumb\":\"x\"},"
            + "{\"id\":\"m2\",\"type\":\"widget\",\"widget_kind\":\"clock\",\"widget_config\":{\"tz\":\"UTC\"}}]}";

    @Test
    public void decodesTheServersManifestAndWritesItBackTheSame() {
        Manifest m = (Manifest) JSON.decodeFromString(ManifestSerializer.INSTANCE, MANIFEST);

        assertEquals("v7", m.version);
        assertEquals("", m.urlsExpireAt);
        assertEquals("landscape", m.screen.orientation);
        assertEquals(new ContentRef("playlist", "pl-1"), m.screen.defaultContent);
        assertEquals("4321", m.screen.getDiagnosticsPin());
        ManifestSchedule s = (ManifestSchedule) m.schedules.get(0);
        assertEquals(new ContentRef("layout", "lay-1"), s.content);
        assertEquals(Arrays.asList(1, 2, 3), s.days);
        assertEquals(7, s.priority);
        assertTrue(s.isOverride);
        assertNull(s.startDate);
        ManifestPlaylistItem item = m.findPlaylist("pl-1").items.get(0);
        assertEquals(8.5, item.durationS, 0.0);
        assertEquals("", item.transition);
        ManifestZone zone = ((ManifestLayout) m.layouts.get(0)).zones.get(0);
        assertEquals(2, zone.z);
        assertEquals(50.0, zone.w, 0.0);
        // Only w and z are given for this zone, yet h still comes back as the full 100 and y as 0.
        assertEquals(100.0, zone.h, 0.0);
        assertEquals(0.0, zone.y, 0.0);
        ManifestMedia image = (ManifestMedia) m.media.get(0);
        assertTrue(image.isSupportedMedia());
        assertEquals(1234L, image.sizeBytes);
        assertEquals(Integer.valueOf(1920), image.width);

        // Every element goes back under its own name, so a second read gives the same manifest.
        String written = JSON.encodeToString(ManifestSerializer.INSTANCE, m);
        // The written text is the failure message, so a missing key shows what was sent back.
        assertTrue(written, written.contains("\"z\":2"));
        assertEquals(m, JSON.decodeFromString(ManifestSerializer.INSTANCE, written));
    }

    @Test
    public void eachDefaultIsAskedForUnderTheElementItGuards() {
        Manifest m = (Manifest) JSON.decodeFromString(ManifestSerializer.INSTANCE, MANIFEST);
        DefaultsProbe probe = new DefaultsProbe();

        ManifestLayoutSerializer.INSTANCE.serialize(probe, m.layouts.get(0));
        ManifestPlaylistSerializer.INSTANCE.serialize(probe, m.playlists.get(0));

        // The layout's elements come first, then its one zone's (reached through zones), then the
        // playlist's and its one item's. Elements without a default, such as id, are never asked
        // about.
        assertEquals(Arrays.asList("resolution", "background", "zones", "x", "y", "w", "h", "z", "playlist_id",
                "background", "shuffle", "items", "duration_s", "transition", "valid_from", "valid_until"), probe.asked);
    }

    /** An encoder that writes nothing and records which element each default question names. */
    private static final class DefaultsProbe extends AbstractEncoder {
        final List<String> asked = new ArrayList<>();

        @Override
        public boolean shouldEncodeElementDefault(SerialDescriptor descriptor, int index) {
            // Generated serializers call this before comparing a value with its default, so every
            // element that has a default is recorded, whatever it holds.
            asked.add(descriptor.getElementName(index));
            return false;
        }

        @Override
        public void encodeValue(Object value) {
        }

        @Override
        public SerializersModule getSerializersModule() {
            return SerializersModuleBuildersKt.EmptySerializersModule();
        }
    }
}
