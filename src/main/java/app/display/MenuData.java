/*
 * Holds the display settings for a menu together with its list of categories. The constructor
 * takes a bitmask named seen that says which values were actually supplied; every field whose bit
 * is clear gets a fixed default instead. equals, hashCode and toString cover all nine fields in
 * the same order.
 */
package app.display;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class MenuData {

    public static final MenuDataCompanion Companion = new MenuDataCompanion();
    /**
     * Slots follow field order; only slot 7, categories, holds a serializer (a list of
     * categories), and the other eight are null.
     */
    public static final KSerializer[] $childSerializers = {null, null, null, null, null, null, null, new ArrayListSerializer(MenuCategorySerializer.INSTANCE), null};
    public final String title;
    public final String currency;
    public final String language;
    public final boolean showPrices;
    public final boolean showCalories;
    public final boolean showImages;
    public final int columns;
    public final List categories;
    public final boolean stale;
    /**
     * Bit values run title=1, currency=2, language=4, showPrices=8, showCalories=16,
     * showImages=32, columns=64, categories=128, stale=256. For example, seen=0 gives a null
     * title, "SAR", "both", all three show flags true, 2 columns, an empty list and stale false.
     * seen=129 keeps only the supplied title and categories.
     */
    public MenuData(int seen, String title, String currency, String language, boolean showPrices, boolean showCalories, boolean showImages, int columns, List categories, boolean stale) {
        if ((seen & 1) == 0) this.title = null;
        else this.title = title;

        if ((seen & 2) == 0) {
            this.currency = "SAR";
        } else {
            this.currency = currency;
        }

        if ((seen & 4) == 0) {
            this.language = "both";
        } else {
            this.language = language;
        }

        if ((seen & 8) == 0) this.showPrices = true;
        else this.showPrices = showPrices;
        if ((seen & 16) == 0) this.showCalories = true;
        else this.showCalories = showCalories;
        if ((seen & 32) == 0) this.showImages = true;
        else this.showImages = showImages;
        if ((seen & 64) == 0) this.columns = 2;
        else this.columns = columns;
        if ((seen & 128) == 0) this.categories = EmptyList.INSTANCE;
        else this.categories = categories;
        if ((seen & 256) == 0) this.stale = false;
        else this.stale = stale;
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MenuData)) return false;
        MenuData other = (MenuData) o;
        String otherTitle = other.title;

        // areEqual is null-safe, which matters because title is the only field that may be null by
        // default.
        if (!Intrinsics.areEqual(title, otherTitle)) return false;
        if (!Intrinsics.areEqual(currency, other.currency)) return false;
        if (!Intrinsics.areEqual(language, other.language)) return false;
        if (showPrices != other.showPrices) return false;
        if (showCalories != other.showCalories) return false;
        if (showImages != other.showImages) return false;
        if (columns != other.columns) return false;
        if (!Intrinsics.areEqual(categories, other.categories)) return false;

        return stale == other.stale;
    }
    @Override
    public final int hashCode() {
        // title alone is null-checked here; currency, language and categories are dereferenced
        // directly, so hashCode needs them non-null.
        int titleHash = 0;
        if (title != null) {
            titleHash = title.hashCode();
        }
        int result = titleHash * 31;
        int textHash = ((result + currency.hashCode()) * 31 + language.hashCode()) * 31;
        int flagsHash = (textHash + Boolean.hashCode(showPrices)) * 31;
        flagsHash = (flagsHash + Boolean.hashCode(showCalories)) * 31;
        flagsHash = (flagsHash + Boolean.hashCode(showImages)) * 31;
        int tail = (flagsHash + columns) * 31;
        tail = (tail + categories.hashCode()) * 31;
        return Boolean.hashCode(stale) + tail;
    }
    @Override
    public final String toString() {
        String currencyText = currency;
        String languageText = language;
        boolean prices = showPrices;
        boolean calories = showCalories;
        boolean images = showImages;
        int columnCount = columns;
        List categoryList = categories;
        boolean isStale = stale;
        return "MenuData(title=" + title + ", currency=" + currencyText + ", language=" + languageText + ", showPrices=" + prices + ", showCalories=" + calories + ", showImages=" + images + ", columns=" + columnCount + ", categories=" + categoryList + ", stale=" + isStale + ")";
    }
}
