/*
 * Converts Heartbeat to and from a seven-element structure whose indices 0..6 follow the Heartbeat
 * fields in declaration order, from playback_state through update. Writing goes field by field
 * through a CompositeEncoder, starting with playback_state. Reading loops over the element indices
 * the decoder reports, in any order. It keeps the latest value for each element in a local and
 * sets bit n of seen for element n. It then builds the result with the Heartbeat bitmask
 * constructor, which turns clear bits into defaults. The list serializer at index 5 is shared with
 * Heartbeat.serializers.
 */
package player.net;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class HeartbeatSerializer implements GeneratedSerializer {
    public static final HeartbeatSerializer INSTANCE = new HeartbeatSerializer();
    private static final SerialDescriptor descriptor;

    /**
     * Nullable wrappers let elements 1..4 and 6 accept null. Index 5 reuses the list serializer
     * from Heartbeat.serializers, and index 0 is a plain string.
     */
    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = Heartbeat.serializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(HealthSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ClockSerializer.INSTANCE), BuiltinSerializersKt.getNullable(GeoFixSerializer.INSTANCE), serializers[5], BuiltinSerializersKt.getNullable(PlayerUpdateStatusSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Heartbeat heartbeat = (Heartbeat)value;
        Intrinsics.checkNotNullParameter(heartbeat, "value");
        SerialDescriptor descriptor = HeartbeatSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, heartbeat.playbackState);
        // optional fields are written only when they differ from their defaults, unless the encoder asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 1) || heartbeat.manifestVersion != null) {
            // When defaults are forced, the element is passed on even if it is null, and the
            // encoder decides how a null is written.
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, heartbeat.manifestVersion);
        }

        if (output.shouldEncodeElementDefault(descriptor, 2) || heartbeat.health != null) {
            output.encodeNullableSerializableElement(descriptor, 2, HealthSerializer.INSTANCE, heartbeat.health);
        }

        if (output.shouldEncodeElementDefault(descriptor, 3) || heartbeat.clock != null) {
            output.encodeNullableSerializableElement(descriptor, 3, ClockSerializer.INSTANCE, heartbeat.clock);
        }

        if (output.shouldEncodeElementDefault(descriptor, 4) || heartbeat.location != null) {
            output.encodeNullableSerializableElement(descriptor, 4, GeoFixSerializer.INSTANCE, heartbeat.location);
        }

        // The default is compared by equality, so any empty list counts as default and is skipped,
        // not only EmptyList.INSTANCE.
        if (output.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(heartbeat.commandResults, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(descriptor, 5, Heartbeat.serializers[5], heartbeat.commandResults);
        }

        if (output.shouldEncodeElementDefault(descriptor, 6) || heartbeat.update != null) {
            output.encodeNullableSerializableElement(descriptor, 6, PlayerUpdateStatusSerializer.INSTANCE, heartbeat.update);
        }

        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = HeartbeatSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        KSerializer[] serializers = Heartbeat.serializers;
        boolean reading = true;
        String playbackState = null;
        int seen = 0;
        String manifestVersion = null;
        Health health = null;
        Clock clock = null;
        GeoFix location = null;
        List commandResults = null;
        PlayerUpdateStatus update = null;

        // The values stay in locals until the loop ends, because Heartbeat's fields are final and
        // can be set only in a constructor.
        while(reading) {
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // decodeStringElement returns a non-null string, so playbackState is non-null
                    // whenever bit 0 is set.
                    playbackState = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    // An explicit null still sets bit 1, and since this element's default is also
                    // null, the result matches an absent key.
                    manifestVersion = (String)input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, manifestVersion);
                    seen |= 2;
                    break;
                case 2:
                    health = (Health)input.decodeNullableSerializableElement(descriptor, 2, HealthSerializer.INSTANCE, health);
                    seen |= 4;
                    break;
                case 3:
                    clock = (Clock)input.decodeNullableSerializableElement(descriptor, 3, ClockSerializer.INSTANCE, clock);
                    seen |= 8;
                    break;
                case 4:
                    location = (GeoFix)input.decodeNullableSerializableElement(descriptor, 4, GeoFixSerializer.INSTANCE, location);
                    seen |= 16;
                    break;
                case 5:
                    commandResults = (List)input.decodeSerializableElement(descriptor, 5, serializers[5], commandResults);
                    seen |= 32;
                    break;
                case 6:
                    update = (PlayerUpdateStatus)input.decodeNullableSerializableElement(descriptor, 6, PlayerUpdateStatusSerializer.INSTANCE, update);
                    seen |= 64;
                    break;
                // Only an index outside 0..6 reaches this branch; mapping input keys to indices is
                // the decoder's job.
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        // Missing playback_state is detected inside the constructor, not here, through bit 0 of
        // seen.
        return new Heartbeat(seen, playbackState, manifestVersion, health, clock, location, commandResults, update);
    }

    static {
        // These names are the wire keys, and their order fixes indices 0..6. playback_state is the
        // only element marked required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.Heartbeat", INSTANCE, 7);
        serialDescriptor.addElement("playback_state", false);
        serialDescriptor.addElement("manifest_version", true);
        serialDescriptor.addElement("health", true);
        serialDescriptor.addElement("clock", true);
        serialDescriptor.addElement("location", true);
        serialDescriptor.addElement("command_results", true);
        serialDescriptor.addElement("update", true);
        descriptor = serialDescriptor;
    }
}
