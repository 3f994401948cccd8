/*
 * Converts ManifestScreen to and from kotlinx.serialization structures using a six-element
 * descriptor. deserialize collects elements in the order the decoder yields them, sets one mask
 * bit per element read, and passes the values and the mask to the ManifestScreen constructor.
 * serialize always writes id and writes the other five only when they differ from fixed defaults
 * or the encoder asks for defaults. settings is carried as an untyped JsonObject.
 */
package sync;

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
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

public final class ManifestScreenSerializer implements GeneratedSerializer {

    public static final ManifestScreenSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    /**
     * Element order is id, name, timezone, orientation, then the nullable default content and
     * settings. This order matches the descriptor built in the static block.
     */
    @Override
    public KSerializer[] childSerializers() {
        StringSerializer str = StringSerializer.INSTANCE;
        return new KSerializer[]{
                str,
                str,
                str,
                str,
                BuiltinSerializersKt.getNullable(ContentRefSerializer.instance),
                BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE)
        };
    }

    /**
     * All six locals start as null. The mask lets the ManifestScreen constructor tell a value that
     * was read from an unread placeholder.
     */
    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ManifestScreenSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String id = null;
        String name = null;
        String timezone = null;
        String orientation = null;
        ContentRef defaultContent = null;
        JsonObject settings = null;
        // bit i is set once element i has been read
        int bitMask = 0;

        boolean working = true;
        while (working) {
            // -1 ends the loop, and any index past 5 throws UnknownFieldException instead of being
            // skipped.
            int index = input.decodeElementIndex(descriptor);

            switch (index) {
                case -1:
                    working = false;
                    break;
                case 0:
                    id = input.decodeStringElement(descriptor, 0);
                    bitMask |= 0x1;
                    break;
                case 1:
                    name = input.decodeStringElement(descriptor, 1);
                    bitMask |= 0x2;
                    break;
                case 2:
                    timezone = input.decodeStringElement(descriptor, 2);
                    bitMask |= 0x4;
                    break;
                case 3:
                    orientation = input.decodeStringElement(descriptor, 3);
                    bitMask |= 0x8;
                    break;
                case 4:
                    // An explicit null for default_content sets bit 4 just as a real value does.
                    defaultContent = (ContentRef) input.decodeNullableSerializableElement(descriptor, 4, ContentRefSerializer.instance, defaultContent);
                    bitMask |= 0x10;
                    break;
                case 5:
                    // settings is decoded as a whole JsonObject, so its keys are kept without any
                    // typed schema.
                    settings = (JsonObject) input.decodeNullableSerializableElement(descriptor, 5, JsonObjectSerializer.INSTANCE, settings);
                    bitMask |= 0x20;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        return new ManifestScreen(bitMask, id, name, timezone, orientation, defaultContent, settings);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ManifestScreen screen = (ManifestScreen) value;
        SerialDescriptor descriptor = ManifestScreenSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // id is always written because it is the only element the descriptor marks as required.
        output.encodeStringElement(descriptor, 0, screen.id);
        // optional elements are written only when they differ from their defaults, unless defaults are encoded
        if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(screen.name, "")) {
            output.encodeStringElement(descriptor, 1, screen.name);
        }
        // For example, timezone "UTC" is left out unless defaults are encoded, while "Asia/Tokyo"
        // is always written.
        if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(screen.timezone, "UTC")) {
            output.encodeStringElement(descriptor, 2, screen.timezone);
        }
        // orientation is compared with "landscape", so by default only other values such as
        // "portrait" reach the output.
        if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(screen.orientation, "landscape")) {
            output.encodeStringElement(descriptor, 3, screen.orientation);
        }
        // A null default content or null settings is omitted, so a reader sees the element as
        // absent rather than as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 4) || screen.defaultContent != null) {
            output.encodeNullableSerializableElement(descriptor, 4, ContentRefSerializer.instance, screen.defaultContent);
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || screen.settings != null) {
            output.encodeNullableSerializableElement(descriptor, 5, JsonObjectSerializer.INSTANCE, screen.settings);
        }

        output.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // INSTANCE is assigned first because the descriptor is constructed with this serializer.
        ManifestScreenSerializer serializer = new ManifestScreenSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "cloud.veyli.player.sync.ManifestScreen", serializer, 6
        );
        // Only id is non-optional. The order of these six calls sets the element indices that both
        // the decode switch and the encode calls rely on.
        pluginSerialDescriptor.addElement("id", false);
        pluginSerialDescriptor.addElement("name", true);
        pluginSerialDescriptor.addElement("timezone", true);
        pluginSerialDescriptor.addElement("orientation", true);
        pluginSerialDescriptor.addElement("default_content", true);
        pluginSerialDescriptor.addElement("settings", true);
        descriptor = pluginSerialDescriptor;
    }
}
