package player.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;
import org.junit.Test;

public class WireFormatTest {
    /**
     * Written in the exact key order and form the encoder produces, so the round trip below can
     * compare strings.
     */
    private static final String RESPONSE = "{\"server_time\":\"2025-05-01T10:00:00Z\",\"manifest_version\":\"v7\","
            + "\"commands\":[{\"type\":\"command\",\"id\":\"msg_1\",\"ts\":\"2025-05-01T10:00:00Z\","
            + "\"data\":{\"command_id\":\"c1\",\"type\":\"set_volume\",\"params\":{\"level\":40}}}],\"next_poll_s\":15}";

    private static Heartbeat heartbeat() {
        // Null fields are left out of the JSON the test expects.
        return new Heartbeat("playing", null, new Health(12, null, null, 3600L, null, null, "wifi", null),
                new Clock("2025-05-01T10:00:01Z"), null,
                Collections.singletonList(new CommandResult("c1", "ok", null, null, 0)), null);
    }

    private static PlayBatch batch() {
        return new PlayBatch(Collections.singletonList(
                new PlayEvent("e1", "m1", "playlist", "p1", null, null, "2025-05-01T10:00:00Z", 8000L, true)));
    }

    @Test
    public void heartbeatResponseAsTheServerSendsIt() {
        // The server may send keys the player does not know.
        HeartbeatResponse response = JsonFormat.format.decodeFromString(HeartbeatResponse.serializer(),
                RESPONSE.replace("{\"server_time\"", "{\"region\":\"eu\",\"server_time\""));
        assertEquals("2025-05-01T10:00:00Z", response.serverTime);
        assertEquals("v7", response.manifestVersion);
        assertEquals(15, response.nextPollS);
        // A command's data stays a JsonElement and is decoded into PlayerCommand as a second step.
        PlayerCommand command = JsonFormat.format.decodeFromJsonElement(PlayerCommand.serializer(), response.commands.get(0).data);
        assertEquals("c1", command.commandId);
        assertEquals("set_volume", command.type);
        assertEquals("{\"level\":40}", command.params.toString());
        assertNull(command.expiresAt);
        assertEquals(RESPONSE, JsonFormat.format.encodeToString(HeartbeatResponse.serializer(), response));

        // Missing keys take their defaults, and this type writes those defaults back out.
        HeartbeatResponse bare = JsonFormat.format.decodeFromString(HeartbeatResponse.serializer(), "{\"server_time\":\"t\"}");
        assertEquals("{\"server_time\":\"t\",\"manifest_version\":\"\",\"commands\":[],\"next_poll_s\":30}",
                JsonFormat.format.encodeToString(HeartbeatResponse.serializer(), bare));
    }

    @Test
    public void heartbeatAndPlayBatchOnTheWire() {
        assertEquals("{\"playback_state\":\"playing\",\"health\":{\"cpu_pct\":12,\"uptime_s\":3600,\"network\":\"wifi\"},"
                        + "\"clock\":{\"device_time\":\"2025-05-01T10:00:01Z\"},"
                        + "\"command_results\":[{\"command_id\":\"c1\",\"status\":\"ok\"}]}",
                JsonFormat.format.encodeToString(Heartbeat.serializer(), heartbeat()));
        assertEquals("{\"events\":[{\"event_id\":\"e1\",\"media_id\":\"m1\",\"source_type\":\"playlist\",\"source_id\":\"p1\","
                        + "\"started_at\":\"2025-05-01T10:00:00Z\",\"duration_ms\":8000,\"completed\":true}]}",
                JsonFormat.format.encodeToString(PlayBatch.Companion.serializer(), batch()));
    }

    /**
     * A serializer that checks the default of one element but writes another keeps or drops the
     * wrong field; each check must be followed by a write of the same index.
     */
    @Test
    public void everyDefaultCheckNamesTheElementWrittenAfterIt() {
        DefaultsProbe probe = new DefaultsProbe();
        HeartbeatSerializer.INSTANCE.serialize(probe, heartbeat());
        PlayBatchSerializer.INSTANCE.serialize(probe, batch());
        HeartbeatResponseSerializer.INSTANCE.serialize(probe,
                JsonFormat.format.decodeFromString(HeartbeatResponse.serializer(), RESPONSE.replace(",\"data\":{\"command_id\":\"c1\",\"type\":\"set_volume\",\"params\":{\"level\":40}}", "")));
        PlayerReleaseSerializer.INSTANCE.serialize(probe,
                new PlayerRelease(511, "r1", "1.2.0", 7, "beta", 24, "arm64-v8a", "ab12", 1024L, "http://127.0.0.1/r1.apk"));
        // Guards against passing with no checks made at all.
        assertFalse(probe.checked.isEmpty());
        assertEquals(probe.checked, probe.written);
    }

    /** An encoder that asks for every default and records which element each check was for and which came next. */
    private static final class DefaultsProbe extends AbstractEncoder {
        final List<Integer> checked = new ArrayList<>();
        final List<Integer> written = new ArrayList<>();
        /**
         * Set by a check, so only the next element written is recorded against it.
         */
        private boolean pending;

        @Override
        public SerializersModule getSerializersModule() {
            return SerializersModuleBuildersKt.EmptySerializersModule();
        }

        @Override
        public boolean shouldEncodeElementDefault(SerialDescriptor descriptor, int index) {
            checked.add(index);
            pending = true;
            // Answering true makes every defaulted element be written, so each check has a write
            // after it.
            return true;
        }

        @Override
        public boolean encodeElement(SerialDescriptor descriptor, int index) {
            if (pending) {
                written.add(index);
                pending = false;
            }
            return true;
        }

        @Override
        public void encodeValue(Object value) {
        }

        @Override
        public void encodeNull() {
        }
    }
}
