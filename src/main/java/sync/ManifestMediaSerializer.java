/*
 * Reads and writes ManifestMedia in kotlinx.serialization formats through the shared INSTANCE. The
 * static descriptor lists eleven elements under snake_case keys, with only id and type required.
 * serialize always writes id and type, and writes each optional field only when it differs from
 * its null or zero default or when the encoder asks for defaults. deserialize accepts elements in
 * any order and records each in a bit of seen. The ManifestMedia constructor then fills defaults
 * and rejects input missing id or type. childSerializers reports the serializer for each element
 * index and wraps the nullable ones.
 */
package sync;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

public final class ManifestMediaSerializer implements GeneratedSerializer {
    public static final ManifestMediaSerializer INSTANCE = new ManifestMediaSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 11 must match the addElement calls below; each call's position is the element
        // index used everywhere in this class, and true marks the element optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.sync.ManifestMedia", INSTANCE, 11);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("mime", true);
        pluginGeneratedSerialDescriptor.addElement("url", true);
        pluginGeneratedSerialDescriptor.addElement("sha256", true);
        // Keys are snake_case while the fields are camelCase; for example the key size_bytes fills
        // sizeBytes at index 5.
        pluginGeneratedSerialDescriptor.addElement("size_bytes", true);
        pluginGeneratedSerialDescriptor.addElement("width", true);
        pluginGeneratedSerialDescriptor.addElement("height", true);
        pluginGeneratedSerialDescriptor.addElement("duration_s", true);
        pluginGeneratedSerialDescriptor.addElement("widget_kind", true);
        pluginGeneratedSerialDescriptor.addElement("widget_config", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        ManifestMedia value = (ManifestMedia) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        output.encodeStringElement(serialDescriptor, 0, value.id);
        // id and type are required, so they are written unconditionally.
        output.encodeStringElement(serialDescriptor, 1, value.type);
        // Optional fields are written when the encoder asks for defaults or the value differs from its default
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.mime != null) {
            // Nullable fields go through encodeNullableSerializableElement, so a null value can
            // still be written when defaults are requested.
            output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.mime);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || value.url != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.url);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 4) || value.sha256 != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, value.sha256);
        }
        // A size of 0 equals the default and is skipped, so an absent size and an explicit 0 read
        // back the same.
        if (output.shouldEncodeElementDefault(serialDescriptor, 5) || value.sizeBytes != 0L) {
            output.encodeLongElement(serialDescriptor, 5, value.sizeBytes);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 6) || value.width != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 6, IntSerializer.INSTANCE, value.width);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 7) || value.height != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 7, IntSerializer.INSTANCE, value.height);
        }
        // Double.compare is used instead of ==, so -0.0 counts as different from 0.0 and is
        // written, while 0.0 is skipped.
        if (output.shouldEncodeElementDefault(serialDescriptor, 8) || Double.compare(value.durationS, 0.0d) != 0) {
            output.encodeDoubleElement(serialDescriptor, 8, value.durationS);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 9) || value.widgetKind != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, value.widgetKind);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 10) || value.widgetConfig != null) {
            // JsonElementSerializer works only with the JSON format, so a non-null widgetConfig
            // can be written only by a JSON encoder.
            output.encodeNullableSerializableElement(serialDescriptor, 10, JsonElementSerializer.INSTANCE, value.widgetConfig);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // Locals start at the values the constructor would use as defaults, but only the seen bits
        // decide which values the constructor keeps.
        String id = null;
        String widgetKind = null;
        String type = null;
        String mime = null;
        String url = null;
        Integer width = null;
        Integer height = null;
        String sha256 = null;
        JsonElement widgetConfig = null;
        long sizeBytes = 0;
        double durationS = 0.0d;
        boolean reading = true;
        // Bit mask of the fields read, checked by the constructor
        int seen = 0;
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            // decodeElementIndex yields descriptor indices in input order, and only -1 ends the
            // loop.
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = input.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    type = input.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    // The current value is passed to the decoder as the previous value for this
                    // element.
                    mime = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, mime);
                    seen |= 4;
                    break;
                case 3:
                    url = (String) input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, url);
                    seen |= 8;
                    break;
                case 4:
                    sha256 = (String) input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, sha256);
                    seen |= 16;
                    break;
                case 5:
                    sizeBytes = input.decodeLongElement(serialDescriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    width = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 6, IntSerializer.INSTANCE, width);
                    seen |= 64;
                    break;
                case 7:
                    height = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 7, IntSerializer.INSTANCE, height);
                    seen |= 128;
                    break;
                case 8:
                    durationS = input.decodeDoubleElement(serialDescriptor, 8);
                    seen |= 256;
                    break;
                case 9:
                    widgetKind = (String) input.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, widgetKind);
                    seen |= 512;
                    break;
                case 10:
                    widgetConfig = (JsonElement) input.decodeNullableSerializableElement(serialDescriptor, 10, JsonElementSerializer.INSTANCE, widgetConfig);
                    seen |= 1024;
                    break;
                default:
                    // An index outside 0 to 10 raises UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDescriptor);
        // Required fields are checked in the constructor: if bit 1 or bit 2 of seen is clear, it
        // throws instead of returning.
        return new ManifestMedia(seen, id, type, mime, url, sha256, sizeBytes, width, height, durationS, widgetKind, widgetConfig);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Each nullable field gets its own nullable wrapper so the array lines up with the
        // descriptor in index order 0 to 10; mime, url, sha256 and widgetKind wrap strings, width
        // and height wrap ints, and widgetConfig wraps JSON.
        KSerializer mimeSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer urlSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer sha256Serializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer widthSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        KSerializer heightSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        KSerializer widgetKindSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer widgetConfigSerializer = BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Indices 0 and 1 hold the plain string serializer for the required id and type, 5 the
        // long serializer for sizeBytes, and 8 the double serializer for durationS.
        return new KSerializer[]{stringSerializer, stringSerializer, mimeSerializer, urlSerializer, sha256Serializer, LongSerializer.INSTANCE, widthSerializer, heightSerializer, DoubleSerializer.INSTANCE, widgetKindSerializer, widgetConfigSerializer};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
