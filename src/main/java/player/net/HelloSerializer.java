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

/**
 * Serializer for Hello. The element order in the descriptor defines the indices used in serialize,
 * deserialize and Hello.childSerializers, so all of them must change together.
 */
public final class HelloSerializer
implements GeneratedSerializer {
    public static final HelloSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        HelloSerializer helloSerializer;
        INSTANCE = helloSerializer = new HelloSerializer();
        // The serial name is the fully qualified name given here, not the Java package. The 20
        // must match the number of addElement calls.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.Hello", helloSerializer, 20);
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
        // The flag marks optional elements: codecs, storage, webview_version, manifest_version,
        // pending_results and details. The rest are required, which matches the 139263 mask in
        // Hello.
        pluginGeneratedSerialDescriptor.addElement("codecs", true);
        pluginGeneratedSerialDescriptor.addElement("storage", true);
        pluginGeneratedSerialDescriptor.addElement("webview_version", true);
        pluginGeneratedSerialDescriptor.addElement("manifest_version", true);
        pluginGeneratedSerialDescriptor.addElement("playback_state", false);
        pluginGeneratedSerialDescriptor.addElement("pending_results", true);
        pluginGeneratedSerialDescriptor.addElement("details", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        Hello hello = (Hello)object;
        Intrinsics.checkNotNullParameter(hello, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, hello.playerVersion);
        // playerBuild and sdkInt are ints and go through the int-element encoder; every other
        // scalar element is a string.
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
        KSerializer[] kSerializerArray = Hello.childSerializers;
        // capabilities is required and is always written with the list serializer from slot 12.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 12, kSerializerArray[12], hello.capabilities);
        // An optional element is written when the encoder asks for defaults or when the value
        // differs from its default, which is null here.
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
        // For pendingResults and details the default is the empty singleton. The comparison uses
        // equality, so any empty List or Map is also skipped.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 18) || !Intrinsics.areEqual(hello.pendingResults, EmptyList.INSTANCE)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 18, kSerializerArray[18], hello.pendingResults);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 19) || !Intrinsics.areEqual(hello.details, MapsKt.emptyMap())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 19, kSerializerArray[19], hello.details);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArray = Hello.childSerializers;
        String string = null;
        int n2 = 0;
        int n6 = 0;
        String string2 = null;
        String string3 = null;
        List list = null;
        Codecs codecs = null;
        String string4 = null;
        String string5 = null;
        String string6 = null;
        String string7 = null;
        String string8 = null;
        String string9 = null;
        String string10 = null;
        String string11 = null;
        Storage storage = null;
        String string12 = null;
        String string13 = null;
        List list3 = null;
        Map map = null;
        int n3 = 1;
        int n4 = 0;
        // The loop ends only when the decoder returns -1. Any index outside 0..19 throws
        // UnknownFieldException.
        while (n3 != 0) {
            int n5 = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (n5) {
                default: {
                    throw new UnknownFieldException(n5);
                }
                case 19: {
                    // Bit i equals 1 shl i. For example, index 19 sets 0x80000 (524288), the bit
                    // Hello checks for details.
                    n5 = n4 | 0x80000;
                    // The previous value is passed in so the decoder can merge if the same element
                    // appears twice.
                    map = (Map)compositeDecoder.decodeSerializableElement(serialDescriptor, 19, kSerializerArray[19], map);
                    n4 = n5;
                    break;
                }
                case 18: {
                    n5 = n4 | 0x40000;
                    list3 = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 18, kSerializerArray[18], list3);
                    n4 = n5;
                    break;
                }
                case 17: {
                    n5 = n4 | 0x20000;
                    string = compositeDecoder.decodeStringElement(serialDescriptor, 17);
                    n4 = n5;
                    break;
                }
                case 16: {
                    n5 = n4 | 0x10000;
                    string3 = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, string3);
                    n4 = n5;
                    break;
                }
                case 15: {
                    n5 = n4 | 0x8000;
                    string2 = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, string2);
                    n4 = n5;
                    break;
                }
                case 14: {
                    n5 = n4 | 0x4000;
                    storage = (Storage)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 14, StorageSerializer.INSTANCE, storage);
                    n4 = n5;
                    break;
                }
                case 13: {
                    n5 = n4 | 0x2000;
                    codecs = (Codecs)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, CodecsSerializer.INSTANCE, codecs);
                    n4 = n5;
                    break;
                }
                case 12: {
                    n5 = n4 | 0x1000;
                    list = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 12, kSerializerArray[12], list);
                    n4 = n5;
                    break;
                }
                case 11: {
                    n5 = n4 | 0x800;
                    string9 = compositeDecoder.decodeStringElement(serialDescriptor, 11);
                    n4 = n5;
                    break;
                }
                case 10: {
                    n5 = n4 | 0x400;
                    string8 = compositeDecoder.decodeStringElement(serialDescriptor, 10);
                    n4 = n5;
                    break;
                }
                case 9: {
                    n5 = n4 | 0x200;
                    string7 = compositeDecoder.decodeStringElement(serialDescriptor, 9);
                    n4 = n5;
                    break;
                }
                case 8: {
                    n5 = n4 | 0x100;
                    string6 = compositeDecoder.decodeStringElement(serialDescriptor, 8);
                    n4 = n5;
                    break;
                }
                case 7: {
                    n5 = n4 | 0x80;
                    string5 = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                    n4 = n5;
                    break;
                }
                case 6: {
                    n5 = n4 | 0x40;
                    string4 = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                    n4 = n5;
                    break;
                }
                case 5: {
                    n5 = n4 | 0x20;
                    string10 = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                    n4 = n5;
                    break;
                }
                case 4: {
                    n5 = n4 | 0x10;
                    n6 = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                    n4 = n5;
                    break;
                }
                case 3: {
                    n5 = n4 | 8;
                    string13 = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    n4 = n5;
                    break;
                }
                case 2: {
                    n5 = n4 | 4;
                    string12 = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    n4 = n5;
                    break;
                }
                case 1: {
                    n5 = n4 | 2;
                    n2 = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                    n4 = n5;
                    break;
                }
                case 0: {
                    n5 = n4 | 1;
                    string11 = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    n4 = n5;
                    break;
                }
                case -1: {
                    n3 = 0;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The argument order must follow the Hello deserialization constructor: the mask, then the
        // elements in index order.
        return new Hello(n4, string11, n2, string12, string13, n6, string10, string4, string5, string6, string7, string8, string9, list, codecs, storage, string2, string3, string, list3, map);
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
