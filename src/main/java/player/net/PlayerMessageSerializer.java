/*
 * kotlinx.serialization serializer for PlayerMessage, with four elements in the order type, id,
 * ts, data. Decoding reads elements in any order, sets bit 1 << index for each one, and passes the
 * mask to the PlayerMessage constructor, which requires type and ts. id and data go through
 * nullable serializers, so an explicit null and a missing field both end up as null. Encoding
 * always writes type and ts and leaves out a null id or data unless the format asks for defaults.
 */
package player.net;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

public final class PlayerMessageSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final PlayerMessageSerializer INSTANCE = new PlayerMessageSerializer();

    static {
        // id and data are the two optional elements.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.PlayerMessage", INSTANCE, 4);
        pluginDescriptor.addElement("type", false);
        pluginDescriptor.addElement("id", true);
        pluginDescriptor.addElement("ts", false);
        pluginDescriptor.addElement("data", true);
        descriptor = pluginDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // id uses a nullable string serializer and data a nullable JSON-element serializer, so a
        // JSON null is accepted for either one.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        int mask0 = 0;
        String type = null;
        String id = null;
        JsonElement data = null;
        String ts = null;
        boolean reading = true;
        while (reading) {
            int i = input.decodeElementIndex(desc);
            // -1 ends the loop.
            if (i == -1) {
                reading = false;
            } else if (i == 0) {
                type = input.decodeStringElement(desc, 0);
                mask0 |= 1;
            } else if (i == 1) {
                // The current value is passed in as the previous value. An explicit null still
                // sets bit 1, so id stays null and counts as present.
                id = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, id);
                mask0 |= 2;
            } else if (i == 2) {
                ts = input.decodeStringElement(desc, 2);
                mask0 |= 4;
            } else if (i != 3) {
                // Any index other than 0 to 3 throws UnknownFieldException.
                throw new UnknownFieldException(i);
            } else {
                // Any JSON value, including an object, array or null, is stored as given.
                data = (JsonElement) input.decodeNullableSerializableElement(desc, 3, JsonElementSerializer.INSTANCE, data);
                mask0 |= 8;
            }
        }
        input.endStructure(desc);
        // Arguments follow the mask constructor's order, with data placed before ts.
        return new PlayerMessage(mask0, type, id, data, ts);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        PlayerMessage self = (PlayerMessage) value;
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, self.type);
        // A null id is left out unless defaults are requested. On decoding, the missing bit maps
        // back to null, so the value comes back the same.
        if (output.shouldEncodeElementDefault(desc, 1) || self.id != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, self.id);
        }
        output.encodeStringElement(desc, 2, self.ts);
        // A null data is handled the same way as id.
        if (output.shouldEncodeElementDefault(desc, 3) || self.data != null) {
            output.encodeNullableSerializableElement(desc, 3, JsonElementSerializer.INSTANCE, self.data);
        }
        output.endStructure(desc);
    }
}
