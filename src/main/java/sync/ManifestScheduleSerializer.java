/*
 * Converts ManifestSchedule to and from the structured form used by kotlinx.serialization. One
 * shared instance owns a descriptor that lists twelve elements in a fixed order. deserialize reads
 * elements in whatever order the decoder yields them, marks each one in a bitmask, and hands the
 * values and the mask to the ManifestSchedule constructor, which applies defaults and enforces the
 * required elements. serialize always writes id and content and writes the other ten only when
 * they differ from those same defaults or the encoder asks for defaults. Element positions, mask
 * bits and constructor bits must stay aligned.
 */
package sync;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class ManifestScheduleSerializer implements GeneratedSerializer {

    public static final ManifestScheduleSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    /**
     * Returns one serializer per element in descriptor order, with the three date fields wrapped
     * as nullable. Slot 3 is taken from ManifestSchedule, so the days serializer is defined in one
     * place.
     */
    @Override
    public KSerializer[] childSerializers() {
        StringSerializer str = StringSerializer.INSTANCE;
        return new KSerializer[]{
                str,
                ContentRefSerializer.instance,
                str,
                ManifestSchedule.childSerializers[3],
                str,
                str,
                BuiltinSerializersKt.getNullable(str),
                BuiltinSerializersKt.getNullable(str),
                BuiltinSerializersKt.getNullable(str),
                IntSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                str
        };
    }

    /**
     * The locals start as placeholders, and the constructor keeps only those whose bit is set in
     * bitMask. Priority's 0 here therefore never survives when the element is absent; it becomes
     * 5.
     */
    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ManifestScheduleSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        KSerializer[] serializers = ManifestSchedule.childSerializers;
        String id = null;
        ContentRef content = null;
        String targetKind = null;
        List days = null;
        String startTime = null;
        String endTime = null;
        String startDate = null;
        String endDate = null;
        String expiresAt = null;
        int priority = 0;
        // bit i is set once element i has been read
        int bitMask = 0;
        boolean isOverride = false;
        String publishedAt = null;

        boolean working = true;
        while (working) {
            // -1 means the structure has no more elements. Any index outside 0 to 11 throws
            // UnknownFieldException instead of being skipped.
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
                    // The value read so far is passed as the previous value, which the decoder may
                    // use if the element appears more than once.
                    content = (ContentRef) input.decodeSerializableElement(descriptor, 1, ContentRefSerializer.instance, content);
                    bitMask |= 0x2;
                    break;
                case 2:
                    targetKind = input.decodeStringElement(descriptor, 2);
                    bitMask |= 0x4;
                    break;
                case 3:
                    days = (List) input.decodeSerializableElement(descriptor, 3, serializers[3], days);
                    bitMask |= 0x8;
                    break;
                case 4:
                    startTime = input.decodeStringElement(descriptor, 4);
                    bitMask |= 0x10;
                    break;
                case 5:
                    endTime = input.decodeStringElement(descriptor, 5);
                    bitMask |= 0x20;
                    break;
                case 6:
                    // An explicit null still sets the bit. A present null and an absent element
                    // both end up null but differ in the mask.
                    startDate = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, startDate);
                    bitMask |= 0x40;
                    break;
                case 7:
                    endDate = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, endDate);
                    bitMask |= 0x80;
                    break;
                case 8:
                    expiresAt = (String) input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, expiresAt);
                    bitMask |= 0x100;
                    break;
                case 9:
                    priority = input.decodeIntElement(descriptor, 9);
                    bitMask |= 0x200;
                    break;
                case 10:
                    isOverride = input.decodeBooleanElement(descriptor, 10);
                    bitMask |= 0x400;
                    break;
                case 11:
                    publishedAt = input.decodeStringElement(descriptor, 11);
                    bitMask |= 0x800;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        // The structure is closed before construction. A missing id or content only surfaces after
        // that, as the exception thrown by the constructor.
        input.endStructure(descriptor);
        return new ManifestSchedule(
                bitMask, id, content, targetKind, days, startTime, endTime,
                startDate, endDate, expiresAt, priority, isOverride, publishedAt
        );
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ManifestSchedule schedule = (ManifestSchedule) value;
        SerialDescriptor descriptor = ManifestScheduleSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);

        // id and content are written unconditionally because the descriptor marks them
        // non-optional and the constructor requires them when reading back.
        output.encodeStringElement(descriptor, 0, schedule.id);
        output.encodeSerializableElement(descriptor, 1, ContentRefSerializer.instance, schedule.content);

        // optional elements are written only when they differ from their defaults, unless defaults are encoded
        if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(schedule.targetKind, "")) {
            output.encodeStringElement(descriptor, 2, schedule.targetKind);
        }

        // Any empty days list compares equal to the empty default, so it is omitted just like the
        // default itself.
        if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(schedule.days, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(descriptor, 3, ManifestSchedule.childSerializers[3], schedule.days);
        }

        if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(schedule.startTime, "")) {
            output.encodeStringElement(descriptor, 4, schedule.startTime);
        }

        if (output.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(schedule.endTime, "")) {
            output.encodeStringElement(descriptor, 5, schedule.endTime);
        }

        if (output.shouldEncodeElementDefault(descriptor, 6) || schedule.startDate != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, schedule.startDate);
        }

        if (output.shouldEncodeElementDefault(descriptor, 7) || schedule.endDate != null) {
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, schedule.endDate);
        }

        if (output.shouldEncodeElementDefault(descriptor, 8) || schedule.expiresAt != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, schedule.expiresAt);
        }

        // For example, priority 7 is always written, while priority 5 is written only when
        // defaults are encoded. An omitted priority reads back as 5.
        if (output.shouldEncodeElementDefault(descriptor, 9) || schedule.priority != 5) {
            output.encodeIntElement(descriptor, 9, schedule.priority);
        }

        // By default only true is written, because false is what the constructor supplies when the
        // element is missing.
        if (output.shouldEncodeElementDefault(descriptor, 10) || schedule.isOverride) {
            output.encodeBooleanElement(descriptor, 10, schedule.isOverride);
        }

        if (output.shouldEncodeElementDefault(descriptor, 11) || !Intrinsics.areEqual(schedule.publishedAt, "")) {
            output.encodeStringElement(descriptor, 11, schedule.publishedAt);
        }

        output.endStructure(descriptor);
    }

    /**
     * Returns the shared descriptor, which ManifestSchedule also uses when it reports missing
     * fields.
     */
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {

        // INSTANCE is set before the descriptor is built, because the descriptor is created with a
        // reference to this serializer.
        ManifestScheduleSerializer serializer = new ManifestScheduleSerializer();
        INSTANCE = serializer;
        // The element count of 12 matches the twelve addElement calls below.
        PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "cloud.veyli.player.sync.ManifestSchedule", serializer, 12
        );
        // These names are the wire keys, and their order fixes each element's index and mask bit.
        // The second argument says whether the element may be absent: true for all elements except
        // id and content.
        pluginSerialDescriptor.addElement("id", false);
        pluginSerialDescriptor.addElement("content", false);
        pluginSerialDescriptor.addElement("target_kind", true);
        pluginSerialDescriptor.addElement("days", true);
        pluginSerialDescriptor.addElement("start_time", true);
        pluginSerialDescriptor.addElement("end_time", true);
        pluginSerialDescriptor.addElement("start_date", true);
        pluginSerialDescriptor.addElement("end_date", true);
        pluginSerialDescriptor.addElement("expires_at", true);
        pluginSerialDescriptor.addElement("priority", true);
        pluginSerialDescriptor.addElement("is_override", true);
        pluginSerialDescriptor.addElement("published_at", true);
        descriptor = pluginSerialDescriptor;
    }
}
