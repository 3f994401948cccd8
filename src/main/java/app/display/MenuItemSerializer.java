/*
 * Converts MenuItem to and from kotlinx.serialization formats as a structure of seven named
 * elements, of which only id and name are required. serialize always writes the two required
 * strings and writes each optional element only when it differs from its default or the format
 * asks for defaults. deserialize accepts elements in whatever order the decoder reports them and
 * records each one it sees in a bitmask. It then passes that mask, with the decoded values, to the
 * MenuItem constructor. childSerializers and the descriptor share the same element indices 0 to 6,
 * which both directions rely on.
 */
package app.display;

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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class MenuItemSerializer implements GeneratedSerializer {

    public static final MenuItemSerializer INSTANCE = new MenuItemSerializer();
    private static final SerialDescriptor descriptor;
    static {
        // Seven elements; each addElement position becomes the index used by serialize and
        // deserialize, and the boolean marks the element as optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.playback.MenuItem", INSTANCE, 7);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("name_ar", true);
        serialDescriptor.addElement("price", true);
        serialDescriptor.addElement("calories", true);
        serialDescriptor.addElement("image", true);
        serialDescriptor.addElement("sold_out", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MenuItem item = (MenuItem) value;
        Intrinsics.checkNotNullParameter(item, "value");
        SerialDescriptor sd = descriptor;
        CompositeEncoder composite = encoder.beginStructure(sd);
        composite.encodeStringElement(sd, 0, item.id);
        composite.encodeStringElement(sd, 1, item.name);

        // Under default settings a null nameAr is left out entirely, so the output carries no
        // name_ar key.
        if (composite.shouldEncodeElementDefault(sd, 2) || item.nameAr != null) {
            composite.encodeNullableSerializableElement(sd, 2, StringSerializer.INSTANCE, item.nameAr);
        }

        if (composite.shouldEncodeElementDefault(sd, 3) || item.price != null) {
            composite.encodeNullableSerializableElement(sd, 3, DoubleSerializer.INSTANCE, item.price);
        }

        if (composite.shouldEncodeElementDefault(sd, 4) || item.calories != null) {
            composite.encodeNullableSerializableElement(sd, 4, IntSerializer.INSTANCE, item.calories);
        }

        if (composite.shouldEncodeElementDefault(sd, 5) || item.image != null) {
            composite.encodeNullableSerializableElement(sd, 5, StringSerializer.INSTANCE, item.image);
        }

        // soldOut is written only when true or when defaults are requested; on reading, an absent
        // sold_out leaves it false.
        if (composite.shouldEncodeElementDefault(sd, 6) || item.soldOut) {
            composite.encodeBooleanElement(sd, 6, item.soldOut);
        }
        composite.endStructure(sd);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor sd = descriptor;
        CompositeDecoder composite = decoder.beginStructure(sd);

        boolean reading = true;
        // Bits: id=1, name=2, name_ar=4, price=8, calories=0x10, image=0x20, sold_out=0x40. Input
        // with just id, name and price gives 1|2|8 = 11.
        int seen = 0;
        boolean soldOut = false;
        String id = null;
        String name = null;
        String nameAr = null;
        Double price = null;
        Integer calories = null;
        String image = null;

        while (reading) {
            // -1 means the structure has no more elements; any index outside 0 to 6 throws
            // UnknownFieldException.
            int index = composite.decodeElementIndex(sd);
            switch (index) {
                case -1: reading = false; break;
                case 0: {
                    id = composite.decodeStringElement(sd, 0);
                    seen |= 1;
                    break;
                }
                case 1: {
                    name = composite.decodeStringElement(sd, 1);
                    seen |= 2;
                    break;
                }
                case 2: {
                    // The value read so far is passed in as the previous value for this element.
                    nameAr = (String) composite.decodeNullableSerializableElement(sd, 2, StringSerializer.INSTANCE, nameAr);
                    seen |= 4;
                    break;
                }
                case 3: {
                    price = (Double) composite.decodeNullableSerializableElement(sd, 3, DoubleSerializer.INSTANCE, price);
                    seen |= 8;
                    break;
                }
                case 4: {
                    calories = (Integer) composite.decodeNullableSerializableElement(sd, 4, IntSerializer.INSTANCE, calories);
                    seen |= 0x10;
                    break;
                }
                case 5: {
                    image = (String) composite.decodeNullableSerializableElement(sd, 5, StringSerializer.INSTANCE, image);
                    seen |= 0x20;
                    break;
                }
                case 6: {
                    soldOut = composite.decodeBooleanElement(sd, 6);
                    seen |= 0x40;
                    break;
                }
                default: throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(sd);

        // Absent elements arrive as their initial null or false; the mask travels with them.
        return new MenuItem(seen, id, name, nameAr, price, calories, image, soldOut);
    }
    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer c = StringSerializer.INSTANCE;
        // Order must match the descriptor indices; the four optional reference elements are
        // wrapped as nullable.
        return new KSerializer[] { c, c, BuiltinSerializersKt.getNullable(c), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(c), BooleanSerializer.INSTANCE };
    }
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
