/*
 * Converts DeviceInfo to and from any kotlinx.serialization format through a 17-element descriptor
 * with snake_case keys. serialize writes the elements in index order and skips an optional one
 * that holds its default unless the format asks for defaults. deserialize accepts elements in
 * whatever order the decoder reports and sets bit 1 << index in a mask for each. It then passes
 * the values and the mask to DeviceInfo's mask constructor, which checks required fields and fills
 * defaults. An element's descriptor index, its mask bit and its slot in both childSerializers
 * arrays must stay aligned, or values land in the wrong fields.
 */
package player.net;

import java.util.List;
import java.util.Map;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DeviceInfoSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so it is already set when the descriptor is built with it
     * as owner.
     */
    public static final DeviceInfoSerializer INSTANCE = new DeviceInfoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // 17 is the element count, matching the addElement calls below; the boolean on each call
        // marks that element optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.DeviceInfo", INSTANCE, 17);
        pluginGeneratedSerialDescriptor.addElement("player_version", false);
        pluginGeneratedSerialDescriptor.addElement("player_build", false);
        // os is optional, and its bit 4 is left out of the 2043 required mask.
        pluginGeneratedSerialDescriptor.addElement("os", true);
        pluginGeneratedSerialDescriptor.addElement("os_version", false);
        pluginGeneratedSerialDescriptor.addElement("sdk_int", false);
        pluginGeneratedSerialDescriptor.addElement("manufacturer", false);
        pluginGeneratedSerialDescriptor.addElement("model", false);
        pluginGeneratedSerialDescriptor.addElement("abi", false);
        pluginGeneratedSerialDescriptor.addElement("resolution", false);
        pluginGeneratedSerialDescriptor.addElement("orientation", false);
        pluginGeneratedSerialDescriptor.addElement("timezone", false);
        // Every element from control_mode to details is optional, matching the constructor's
        // defaults for bits 2048 to 65536.
        pluginGeneratedSerialDescriptor.addElement("control_mode", true);
        pluginGeneratedSerialDescriptor.addElement("capabilities", true);
        pluginGeneratedSerialDescriptor.addElement("codecs", true);
        pluginGeneratedSerialDescriptor.addElement("storage", true);
        pluginGeneratedSerialDescriptor.addElement("webview_version", true);
        pluginGeneratedSerialDescriptor.addElement("details", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // obj must be a DeviceInfo; any other type fails this cast.
        DeviceInfo value = (DeviceInfo) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder structure = encoder.beginStructure(desc);
        // Elements without a default are written unconditionally.
        structure.encodeStringElement(desc, 0, value.playerVersion);
        // The int elements (1 and 4) are written through this call, which takes the descriptor, then
        // the index, then the value.
        structure.encodeIntElement(desc, 1, value.playerBuild);
        // optional fields are written when defaults are encoded or the value differs from its default
        if (structure.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(value.os, "android")) {
            structure.encodeStringElement(desc, 2, value.os);
        }
        structure.encodeStringElement(desc, 3, value.osVersion);
        structure.encodeIntElement(desc, 4, value.sdkInt);
        structure.encodeStringElement(desc, 5, value.manufacturer);
        structure.encodeStringElement(desc, 6, value.model);
        structure.encodeStringElement(desc, 7, value.abi);
        structure.encodeStringElement(desc, 8, value.resolution);
        structure.encodeStringElement(desc, 9, value.orientation);
        structure.encodeStringElement(desc, 10, value.timezone);
        if (structure.shouldEncodeElementDefault(desc, 11) || !Intrinsics.areEqual(value.controlMode, "standard")) {
            structure.encodeStringElement(desc, 11, value.controlMode);
        }
        // This uses List equality, so any empty list, not only EmptyList.INSTANCE, counts as the
        // default and is skipped. Decoding that output then yields EmptyList.INSTANCE.
        if (structure.shouldEncodeElementDefault(desc, 12) || !Intrinsics.areEqual(value.capabilities, EmptyList.INSTANCE)) {
            structure.encodeSerializableElement(desc, 12, DeviceInfo.childSerializers[12], value.capabilities);
        }
        if (structure.shouldEncodeElementDefault(desc, 13) || value.codecs != null) {
            // When the format encodes defaults, a null codecs is written as an explicit null
            // through the nullable element call.
            structure.encodeNullableSerializableElement(desc, 13, CodecsSerializer.INSTANCE, value.codecs);
        }
        if (structure.shouldEncodeElementDefault(desc, 14) || value.storage != null) {
            structure.encodeNullableSerializableElement(desc, 14, StorageSerializer.INSTANCE, value.storage);
        }
        if (structure.shouldEncodeElementDefault(desc, 15) || value.webviewVersion != null) {
            structure.encodeNullableSerializableElement(desc, 15, StringSerializer.INSTANCE, value.webviewVersion);
        }
        // Map equality applies here as well, so any empty map counts as the default details and is
        // left out.
        if (structure.shouldEncodeElementDefault(desc, 16) || !Intrinsics.areEqual(value.details, MapsKt.emptyMap())) {
            structure.encodeSerializableElement(desc, 16, DeviceInfo.childSerializers[16], value.details);
        }
        structure.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        // Decoded values stay in locals until the end, because DeviceInfo's fields are final and
        // set only in its constructor.
        CompositeDecoder structure = decoder.beginStructure(desc);
        KSerializer[] serializers = DeviceInfo.childSerializers;
        boolean running = true;
        String playerVersion = null;
        String osVersion = null;
        String resolution = null;
        String orientation = null;
        String os = null;
        String manufacturer = null;
        String model = null;
        String abi = null;
        List capabilities = null;
        Codecs codecs = null;
        Storage storage = null;
        String timezone = null;
        String controlMode = null;
        String webviewVersion = null;
        Map details = null;
        // seen collects one bit per element read. The int locals start at 0, but a missing
        // player_build or sdk_int fails the mask check before that 0 could be kept.
        int seen = 0;
        int playerBuild = 0;
        int sdkInt = 0;
        while (running) {
            // The decoder reports the next element's descriptor index in input order, or -1 once
            // the structure is finished.
            int index = structure.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    playerVersion = structure.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    playerBuild = structure.decodeIntElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    os = structure.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    osVersion = structure.decodeStringElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    sdkInt = structure.decodeIntElement(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    manufacturer = structure.decodeStringElement(desc, 5);
                    seen |= 32;
                    break;
                case 6:
                    model = structure.decodeStringElement(desc, 6);
                    seen |= 64;
                    break;
                case 7:
                    abi = structure.decodeStringElement(desc, 7);
                    seen |= 128;
                    break;
                case 8:
                    resolution = structure.decodeStringElement(desc, 8);
                    seen |= 256;
                    break;
                case 9:
                    orientation = structure.decodeStringElement(desc, 9);
                    seen |= 512;
                    break;
                case 10:
                    timezone = structure.decodeStringElement(desc, 10);
                    seen |= 1024;
                    break;
                case 11:
                    controlMode = structure.decodeStringElement(desc, 11);
                    seen |= 2048;
                    break;
                case 12:
                    capabilities = (List) structure.decodeSerializableElement(desc, 12, serializers[12], capabilities);
                    seen |= 4096;
                    break;
                case 13:
                    // An explicit null in the input still sets bit 8192, so codecs stays null
                    // without going through the default branch.
                    codecs = (Codecs) structure.decodeNullableSerializableElement(desc, 13, CodecsSerializer.INSTANCE, codecs);
                    seen |= 8192;
                    break;
                case 14:
                    storage = (Storage) structure.decodeNullableSerializableElement(desc, 14, StorageSerializer.INSTANCE, storage);
                    seen |= 16384;
                    break;
                case 15:
                    webviewVersion = (String) structure.decodeNullableSerializableElement(desc, 15, StringSerializer.INSTANCE, webviewVersion);
                    seen |= 32768;
                    break;
                case 16:
                    details = (Map) structure.decodeSerializableElement(desc, 16, serializers[16], details);
                    seen |= 65536;
                    break;
                // Any index outside 0 to 16 is rejected with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        structure.endStructure(desc);
        // The required-field check runs inside this constructor, after the whole structure has
        // been read and closed.
        return new DeviceInfo(seen, playerVersion, playerBuild, os, osVersion, sdkInt, manufacturer, model, abi, resolution, orientation, timezone, controlMode, capabilities, codecs, storage, webviewVersion, details);
    }

    /**
     * Lists element serializers by descriptor index. Slots 13 to 15 are wrapped as nullable, and
     * slots 12 and 16 reuse DeviceInfo.childSerializers, so the list and map serializers here are
     * the same objects that serialize and deserialize use.
     */
    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = DeviceInfo.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, serializers[12], BuiltinSerializersKt.getNullable(CodecsSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StorageSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), serializers[16]};
    }

    /**
     * Returns the descriptor built once in the static block.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
