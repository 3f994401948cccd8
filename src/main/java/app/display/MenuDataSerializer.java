/*
 * Writes and reads MenuData as a nine-element structure whose names and indices come from the
 * descriptor built in the static block. Every element is optional: serialize compares each field
 * with a fixed default and writes it only when it differs or the encoder asks for defaults, and
 * deserialize collects whatever elements arrive into locals plus a seen bitmask. The bitmask and
 * values go to the MenuData constructor in one call, and the categories element is handled through
 * MenuData.$childSerializers[7], which must stay at that index.
 */
package app.display;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

import java.util.List;

public final class MenuDataSerializer implements GeneratedSerializer {
    public static final MenuDataSerializer INSTANCE = new MenuDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The order of addElement fixes the indices 0 to 8. serialize, deserialize, childSerializers() and the
        // seen bits 0x1 to 0x100 must all follow it.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.playback.MenuData", INSTANCE, 9);
        // All nine elements are marked optional, so even an empty structure decodes without error,
        // with seen = 0.
        generatedDescriptor.addElement("title", true);
        generatedDescriptor.addElement("currency", true);
        generatedDescriptor.addElement("language", true);
        generatedDescriptor.addElement("show_prices", true);
        generatedDescriptor.addElement("show_calories", true);
        generatedDescriptor.addElement("show_images", true);
        generatedDescriptor.addElement("columns", true);
        generatedDescriptor.addElement("categories", true);
        generatedDescriptor.addElement("stale", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MenuData menu = (MenuData) value;
        SerialDescriptor descriptor = MenuDataSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        MenuDataCompanion companion = MenuData.Companion;
        // Each field is written only when it differs from its default or the encoder asks for it.
        boolean alwaysTitle = output.shouldEncodeElementDefault(descriptor, 0);
        String title = menu.title;
        // A null title is the skipped case; any non-null title is written through the nullable
        // string serializer.
        if (alwaysTitle || title != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, title);
        }
        boolean alwaysCurrency = output.shouldEncodeElementDefault(descriptor, 1);
        String currency = menu.currency;
        // currency is skipped only when it equals "SAR"; for example "USD" is written, "SAR" is
        // not unless the encoder asks for defaults.
        if (alwaysCurrency || !Intrinsics.areEqual(currency, "SAR")) {
            output.encodeStringElement(descriptor, 1, currency);
        }
        boolean alwaysLanguage = output.shouldEncodeElementDefault(descriptor, 2);
        String language = menu.language;
        // language is skipped only when it equals "both".
        if (alwaysLanguage || !Intrinsics.areEqual(language, "both")) {
            output.encodeStringElement(descriptor, 2, language);
        }
        boolean alwaysShowPrices = output.shouldEncodeElementDefault(descriptor, 3);
        boolean showPrices = menu.showPrices;
        // The three show flags are written only when false, so true is their omitted value.
        if (alwaysShowPrices || !showPrices) {
            output.encodeBooleanElement(descriptor, 3, showPrices);
        }
        boolean alwaysShowCalories = output.shouldEncodeElementDefault(descriptor, 4);
        boolean showCalories = menu.showCalories;
        if (alwaysShowCalories || !showCalories) {
            output.encodeBooleanElement(descriptor, 4, showCalories);
        }
        boolean alwaysShowImages = output.shouldEncodeElementDefault(descriptor, 5);
        boolean showImages = menu.showImages;
        if (alwaysShowImages || !showImages) {
            output.encodeBooleanElement(descriptor, 5, showImages);
        }
        boolean alwaysColumns = output.shouldEncodeElementDefault(descriptor, 6);
        int columns = menu.columns;
        // columns is written for any value other than 2, including 0 or negative numbers.
        if (alwaysColumns || columns != 2) {
            output.encodeIntElement(descriptor, 6, columns);
        }
        boolean alwaysCategories = output.shouldEncodeElementDefault(descriptor, 7);
        List categories = menu.categories;
        // Any empty categories list counts as the default, since areEqual compares by List
        // equality.
        if (alwaysCategories || !Intrinsics.areEqual(categories, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(descriptor, 7, MenuData.$childSerializers[7], categories);
        }
        boolean alwaysStale = output.shouldEncodeElementDefault(descriptor, 8);
        boolean stale = menu.stale;
        // stale is the reverse of the show flags: it is written only when true.
        if (alwaysStale || stale) {
            output.encodeBooleanElement(descriptor, 8, stale);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = MenuDataSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = MenuData.$childSerializers;
        String title = null;
        String currency = null;
        String language = null;
        List categories = null;
        // Bit i stands for element i, so title is 0x1 and stale at index 8 is 0x100.
        int seen = 0;
        // An omitted show_prices leaves this local false with bit 0x8 clear, so seen, not the
        // local value, is what separates an absent flag from a written false.
        boolean showPrices = false;
        boolean showCalories = false;
        boolean showImages = false;
        // columns stays 0 when the element is absent; the bit 0x40 tells the constructor it was
        // not read.
        int columns = 0;
        boolean stale = false;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The previous title is passed as the old value, so a repeated title element
                    // leaves the last one read.
                    title = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, title);
                    seen |= 1;
                    break;
                case 1:
                    currency = input.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    language = input.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    showPrices = input.decodeBooleanElement(descriptor, 3);
                    seen |= 0x8;
                    break;
                case 4:
                    showCalories = input.decodeBooleanElement(descriptor, 4);
                    seen |= 0x10;
                    break;
                case 5:
                    showImages = input.decodeBooleanElement(descriptor, 5);
                    seen |= 0x20;
                    break;
                case 6:
                    columns = input.decodeIntElement(descriptor, 6);
                    seen |= 0x40;
                    break;
                case 7:
                    // categories is decoded with the list serializer stored at index 7 of
                    // MenuData.$childSerializers, the same one serialize uses.
                    categories = (List) input.decodeSerializableElement(descriptor, 7, childSerializers[7], categories);
                    seen |= 0x80;
                    break;
                case 8:
                    stale = input.decodeBooleanElement(descriptor, 8);
                    seen |= 0x100;
                    break;
                default:
                    // Indices beyond 8 abort decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // The argument order here must match the MenuData constructor, which takes seen first and
        // stale last.
        return new MenuData(seen, title, currency, language, showPrices, showCalories, showImages, columns, categories, stale);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = MenuData.$childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Only title may be null, so it alone gets the nullable wrapper; currency and language use
        // the plain string serializer.
        KSerializer nullableString = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer categoriesSerializer = childSerializers[7];
        KSerializer[] serializers = new KSerializer[9];
        serializers[0] = nullableString;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        // One BooleanSerializer instance fills slots 3, 4, 5 and 8; the slot numbers must stay
        // aligned with the descriptor indices.
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        serializers[3] = booleanSerializer;
        serializers[4] = booleanSerializer;
        serializers[5] = booleanSerializer;
        serializers[6] = IntSerializer.INSTANCE;
        serializers[7] = categoriesSerializer;
        serializers[8] = booleanSerializer;
        return serializers;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The same descriptor instance is shared by every call and by all encoders and decoders
        // that use this serializer.
        return descriptor;
    }
}
