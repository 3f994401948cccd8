/*
 * Writes and reads MenuCategory as a four-element structure through kotlinx.serialization encoders
 * and decoders. The descriptor built once in the static block names the elements and their
 * indices, and serialize, deserialize and childSerializers all address elements by those indices.
 * Optional elements are left out on output when they hold their default, and on input a seen
 * bitmask records which elements arrived so the MenuCategory constructor can reject missing
 * required fields and fill defaults.
 */
package app.display;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

import java.util.List;

public final class MenuCategorySerializer implements GeneratedSerializer {
    public static final MenuCategorySerializer INSTANCE = new MenuCategorySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The order of addElement fixes the indices 0 to 3. serialize, deserialize, childSerializers() and the
        // seen bits 1, 2, 4 and 8 in MenuCategory all depend on that order.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.playback.MenuCategory", INSTANCE, 4);
        // id and name are added as not optional, so a decoder that never delivers them leaves
        // their seen bits clear and the constructor throws a missing-field exception.
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("name", false);
        // "name_ar" is the key read and written; the Java field is nameAr, so renaming one does
        // not rename the other.
        generatedDescriptor.addElement("name_ar", true);
        generatedDescriptor.addElement("items", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MenuCategory category = (MenuCategory) value;
        SerialDescriptor descriptor = MenuCategorySerializer.descriptor;
        // beginStructure must be paired with the endStructure call at the end, after every element
        // has been written.
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, category.id);
        output.encodeStringElement(descriptor, 1, category.name);
        // Optional fields are written only when they differ from their defaults or the encoder asks for them.
        boolean alwaysNameAr = output.shouldEncodeElementDefault(descriptor, 2);
        String nameAr = category.nameAr;
        // With nameAr null and an encoder that does not ask for defaults, element 2 is omitted; on
        // reading back bit 4 stays clear and the constructor restores null, so the round trip is
        // exact.
        if (alwaysNameAr || nameAr != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, nameAr);
        }
        boolean alwaysItems = output.shouldEncodeElementDefault(descriptor, 3);
        List items = category.items;
        // areEqual uses List equality, so any empty items list, not only EmptyList itself, is
        // treated as the default and skipped.
        if (alwaysItems || !Intrinsics.areEqual(items, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(descriptor, 3, MenuCategory.$childSerializers[3], items);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = MenuCategorySerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = MenuCategory.$childSerializers;
        // Bit i is set once element i has been decoded; the value is handed to the constructor
        // unchanged.
        int seen = 0;
        String id = null;
        String name = null;
        String nameAr = null;
        List items = null;
        boolean reading = true;
        while (reading) {
            // Elements may arrive in any order; the loop ends only when the decoder returns -1,
            // its signal that the structure is finished.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    name = input.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    // The previous nameAr is passed as the old value, so a repeated name_ar
                    // element is decoded with the earlier result available and the last one read
                    // wins.
                    nameAr = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, nameAr);
                    seen |= 4;
                    break;
                case 3:
                    items = (List) input.decodeSerializableElement(descriptor, 3, childSerializers[3], items);
                    seen |= 8;
                    break;
                default:
                    // Any index outside 0 to 3 stops decoding with UnknownFieldException rather
                    // than skipping the element.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // Required-field checking happens in the constructor, after endStructure, so a structure
        // without name is read fully before it fails.
        return new MenuCategory(seen, id, name, nameAr, items);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = MenuCategory.$childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The array order must match the descriptor indices; name_ar gets the nullable string
        // serializer because its value may be null.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), childSerializers[3]};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
