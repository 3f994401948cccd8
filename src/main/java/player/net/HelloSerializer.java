/*
 * Encodes and decodes Hello as a 20-element structure with snake_case serial names. Element index
 * i corresponds to bit 1 << i in the presence mask and to slot i of Hello.childSerializers, so the
 * descriptor order, the switch cases and Hello's masks must stay in step. serialize always writes
 * required elements, but writes optional ones only when they differ from their default or the
 * format asks for defaults. deserialize accepts elements in any order, collecting values and
 * presence bits, then hands both to Hello's presence-mask constructor, which rejects missing
 * required elements and fills defaults.
 */
package player.net;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;

public final class HelloSerializer
implements GeneratedSerializer {
    /**
     * The singleton is assigned before the descriptor is built because the descriptor constructor
     * takes the serializer itself.
     */
    public static final HelloSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        HelloSerializer helloSerializer;
        INSTANCE = helloSerializer = new HelloSerializer();
        // The count 20 must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.Hello", helloSerializer, 20);
        // The order of addElement calls fixes the element indices. The boolean marks the element
        // optional; false means required.
        pluginGeneratedSerialDescriptor.addElement("player_version", false);
        pluginGeneratedSerialDescriptor.addElement("player_build", false);
        pluginGeneratedSerialDescriptor.addElement("os", false);
        pluginGeneratedSerialDescriptor.addElement("os_version", false);
        pluginGeneratedSerialDescriptor.addElement("sdk_int", false);
        pluginGeneratedSerialDescriptor.addElement("manufacturer", false);
        pluginGeneratedSerialDescriptor.addElement("model", false);
        pluginGeneratedSerialDescriptor.addElement("abi", false);
        pluginGeneratedSerialDescriptor.addElement("resolution", false);
        pluginGeneratedSerialDescriptor.addElement("orientation", false);
        pluginGeneratedSerialDescriptor.addElement("timezone", false);
        pluginGeneratedSerialDescriptor.addElement("control_mode", false);
        pluginGeneratedSerialDescriptor.addElement("capabilities", false);
        // Indices 13 to 16, 18 and 19 are optional. They match the bits Hello's constructor
        // defaults.
        pluginGeneratedSerialDescriptor.addElement("codecs", true);
        pluginGeneratedSerialDescriptor.addElement("storage", true);
        pluginGeneratedSerialDescriptor.addElement("webview_version", true);
        pluginGeneratedSerialDescriptor.addElement("manifest_version", true);
        // playback_state is required even though it sits between optional elements. Bit 17 is part
        // of the required mask.
        pluginGeneratedSerialDescriptor.addElement("playback_state", false);
        pluginGeneratedSerialDescriptor.addElement("pending_results", true);
        pluginGeneratedSerialDescriptor.addElement("details", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        Hello hello = (Hello)object;
        // value must be non-null before any field is read.
        Intrinsics.checkNotNullParameter(hello, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, hello.playerVersion);
        compositeEncoder.encodeIntElement(serialDescriptor, 1, hello.playerBuild);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, hello.os);
        compositeEncoder.encodeStringElement(serialDescriptor, 3, hello.osVersion);
        compositeEncoder.encodeIntElement(serialDescriptor, 4, hello.sdkInt);
        compositeEncoder.encodeStringElement(serialDescriptor, 5, hello.manufacturer);
        compositeEncoder.encodeStringElement(serialDescriptor, 6, hello.model);
        compositeEncoder.encodeStringElement(serialDescriptor, 7, hello.abi);
        compositeEncoder.encodeStringElement(serialDescriptor, 8, hello.resolution);
        compositeEncoder.encodeStringElement(serialDescriptor, 9, hello.orientation);
        compositeEncoder.encodeStringElement(serialDescriptor, 10, hello.timezone);
        compositeEncoder.encodeStringElement(serialDescriptor, 11, hello.controlMode);
        // Elements 12, 18 and 19 use Hello's shared list and map serializers, so encoding and
        // decoding use the same instances.
        KSerializer[] serializers = Hello.childSerializers;
        compositeEncoder.encodeSerializableElement(serialDescriptor, 12, serializers[12], hello.capabilities);
        // A null optional is skipped unless shouldEncodeElementDefault asks for defaults. Decoding
        // restores the null through the cleared presence bit.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 13) || hello.codecs != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 13, CodecsSerializer.INSTANCE, hello.codecs);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 14) || hello.storage != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 14, StorageSerializer.INSTANCE, hello.storage);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 15) || hello.webviewVersion != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, hello.webviewVersion);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 16) || hello.manifestVersion != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, hello.manifestVersion);
        }
        compositeEncoder.encodeStringElement(serialDescriptor, 17, hello.playbackState);
        // areEqual relies on List.equals, so any empty list counts as the default and is omitted,
        // not only EmptyList itself. The same applies to an empty map for details below.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 18) || !Intrinsics.areEqual(hello.pendingResults, EmptyList.INSTANCE)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 18, serializers[18], hello.pendingResults);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 19) || !Intrinsics.areEqual(hello.details, MapsKt.emptyMap())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 19, serializers[19], hello.details);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = Hello.childSerializers;
        // Absent elements keep these null or zero placeholders. Hello's constructor then replaces
        // them with defaults or throws for required ones.
        String playbackState = null;
        int playerBuild = 0;
        int sdkInt = 0;
        String webviewVersion = null;
        String manifestVersion = null;
        List capabilities = null;
        Codecs codecs = null;
        String model = null;
        String abi = null;
        String resolution = null;
        String orientation = null;
        String timezone = null;
        String controlMode = null;
        String manufacturer = null;
        String playerVersion = null;
        Storage storage = null;
        String os = null;
        String osVersion = null;
        List pendingResults = null;
        Map details = null;
        // reading is the loop flag. seen collects one presence bit per decoded element index.
        int reading = 1;
        int seen = 0;
        while (reading != 0) {
            // The decoder returns element indices in input order and -1 when the structure ends.
            // Any other value outside 0 to 19 reaches the default case and throws
            // UnknownFieldException.
            int next = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (next) {
                default: {
                    throw new UnknownFieldException(next);
                }
                case 19: {
                    // 0x80000 is 1 << 19. The earlier value is passed as the previous value, so a
                    // repeated element is handled however the format's merge rules decide.
                    next = seen | 0x80000;
                    details = (Map)compositeDecoder.decodeSerializableElement(serialDescriptor, 19, serializers[19], details);
                    seen = next;
                    break;
                }
                case 18: {
                    next = seen | 0x40000;
                    pendingResults = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 18, serializers[18], pendingResults);
                    seen = next;
                    break;
                }
                case 17: {
                    next = seen | 0x20000;
                    // Bit 0x20000 is 1 << 17, one of the bits the required mask checks.
                    playbackState = compositeDecoder.decodeStringElement(serialDescriptor, 17);
                    seen = next;
                    break;
                }
                case 16: {
                    next = seen | 0x10000;
                    manifestVersion = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, manifestVersion);
                    seen = next;
                    break;
                }
                case 15: {
                    next = seen | 0x8000;
                    webviewVersion = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, webviewVersion);
                    seen = next;
                    break;
                }
                case 14: {
                    next = seen | 0x4000;
                    storage = (Storage)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 14, StorageSerializer.INSTANCE, storage);
                    seen = next;
                    break;
                }
                case 13: {
                    next = seen | 0x2000;
                    codecs = (Codecs)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, CodecsSerializer.INSTANCE, codecs);
                    seen = next;
                    break;
                }
                case 12: {
                    next = seen | 0x1000;
                    capabilities = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 12, serializers[12], capabilities);
                    seen = next;
                    break;
                }
                case 11: {
                    next = seen | 0x800;
                    controlMode = compositeDecoder.decodeStringElement(serialDescriptor, 11);
                    seen = next;
                    break;
                }
                case 10: {
                    next = seen | 0x400;
                    timezone = compositeDecoder.decodeStringElement(serialDescriptor, 10);
                    seen = next;
                    break;
                }
                case 9: {
                    next = seen | 0x200;
                    orientation = compositeDecoder.decodeStringElement(serialDescriptor, 9);
                    seen = next;
                    break;
                }
                case 8: {
                    next = seen | 0x100;
                    resolution = compositeDecoder.decodeStringElement(serialDescriptor, 8);
                    seen = next;
                    break;
                }
                case 7: {
                    next = seen | 0x80;
                    abi = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                    seen = next;
                    break;
                }
                case 6: {
                    next = seen | 0x40;
                    model = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                    seen = next;
                    break;
                }
                case 5: {
                    next = seen | 0x20;
                    manufacturer = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                    seen = next;
                    break;
                }
                case 4: {
                    next = seen | 0x10;
                    sdkInt = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                    seen = next;
                    break;
                }
                case 3: {
                    next = seen | 8;
                    osVersion = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    seen = next;
                    break;
                }
                case 2: {
                    next = seen | 4;
                    os = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seen = next;
                    break;
                }
                case 1: {
                    next = seen | 2;
                    playerBuild = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                    seen = next;
                    break;
                }
                case 0: {
                    next = seen | 1;
                    playerVersion = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen = next;
                    break;
                }
                // -1 ends the loop. The switch ends here, so no break is needed.
                case -1: {
                    reading = 0;
                }
            }
        }
        // The structure is closed before construction, so missing-field errors come from Hello's
        // constructor after the input is fully read.
        compositeDecoder.endStructure(serialDescriptor);
        // Example: input containing only the fourteen required elements yields seen = 0x21FFF. The
        // checks pass, the four nullable optionals become null, pendingResults becomes EmptyList
        // and details becomes an empty map.
        return new Hello(seen, playerVersion, playerBuild, os, osVersion, sdkInt, manufacturer, model, abi, resolution, orientation, timezone, controlMode, capabilities, codecs, storage, webviewVersion, manifestVersion, playbackState, pendingResults, details);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer object = Hello.childSerializers[12];
        KSerializer kSerializer = BuiltinSerializersKt.getNullable(CodecsSerializer.INSTANCE);
        KSerializer kSerializer2 = BuiltinSerializersKt.getNullable(StorageSerializer.INSTANCE);
        KSerializer kSerializer3 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer kSerializer4 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer kSerializer5 = Hello.childSerializers[18];
        KSerializer kSerializer6 = Hello.childSerializers[19];
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, intSerializer, stringSerializer, stringSerializer, intSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, object, kSerializer, kSerializer2, kSerializer3, kSerializer4, stringSerializer, kSerializer5, kSerializer6};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
