package app.display;

import A3.KSerializer;
import A3.UnknownFieldException;
import C3.SerialDescriptor;
import D3.CompositeDecoder;
import D3.CompositeEncoder;
import D3.Decoder;
import D3.Encoder;
import E3.GeneratedSerializer;
import E3.PluginGeneratedSerialDescriptor;
import E3.StringSerializer;
import a.BuiltinSerializersKt;
import f3.Intrinsics;
import R2.EmptyList;

import java.util.List;

/**
 * Writes and reads MenuCategory. id and name are required, while name_ar and items may be left
 * out.
 */
public final class MenuCategorySerializer implements GeneratedSerializer {
    public static final MenuCategorySerializer INSTANCE = new MenuCategorySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The order of addElement fixes the indices 0 to 3. serialize, deserialize, c() and the
        // seen bits 1, 2, 4 and 8 in MenuCategory all depend on that order.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.playback.MenuCategory", INSTANCE, 4);
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("name", false);
        generatedDescriptor.addElement("name_ar", true);
        generatedDescriptor.addElement("items", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MenuCategory category = (MenuCategory) value;
        SerialDescriptor descriptor = MenuCategorySerializer.descriptor;
        CompositeEncoder output = encoder.a(descriptor);
        output.encodeStringElement(descriptor, 0, category.id);
        output.encodeStringElement(descriptor, 1, category.name);
        // Optional fields are written only when they differ from their defaults or the encoder asks for them.
        boolean alwaysNameAr = output.A(descriptor);
        String nameAr = category.nameAr;
        if (alwaysNameAr || nameAr != null) {
            output.y(descriptor, 2, StringSerializer.INSTANCE, nameAr);
        }
        boolean alwaysItems = output.A(descriptor);
        List items = category.items;
        // Any empty list compares equal to EmptyList, so an empty items list is left out unless
        // the encoder asks for every field.
        if (alwaysItems || !Intrinsics.areEqual(items, EmptyList.INSTANCE)) {
            output.d(descriptor, 3, MenuCategory.$childSerializers[3], items);
        }
        output.b(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = MenuCategorySerializer.descriptor;
        CompositeDecoder input = decoder.a(descriptor);
        KSerializer[] childSerializers = MenuCategory.$childSerializers;
        // Each index that is read sets bit 1 << index. The MenuCategory constructor uses this mask
        // to reject a missing id or name and to fill in defaults.
        int seen = 0;
        String id = null;
        String name = null;
        String nameAr = null;
        List items = null;
        boolean reading = true;
        while (reading) {
            int index = input.u(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = input.c(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    name = input.c(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    nameAr = (String) input.t(descriptor, 2, StringSerializer.INSTANCE, nameAr);
                    seen |= 4;
                    break;
                case 3:
                    items = (List) input.s(descriptor, 3, childSerializers[3], items);
                    seen |= 8;
                    break;
                default:
                    // Any index outside 0 to 3 is rejected instead of being skipped.
                    throw new UnknownFieldException(index);
            }
        }
        input.b(descriptor);
        // A missing id or name throws here, inside the constructor, and not while reading.
        return new MenuCategory(seen, id, name, nameAr, items);
    }

    @Override
    public final KSerializer[] c() {
        KSerializer[] childSerializers = MenuCategory.$childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.u(stringSerializer), childSerializers[3]};
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}
