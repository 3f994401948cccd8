/*
 * Holds one menu category, built from the values a decoder read plus a bitmask of which of them
 * were present, and compares, hashes and prints itself by all four fields. MenuCategorySerializer
 * calls the constructor at the end of decoding and reads $childSerializers for the items list.
 * Bits 0 to 3 of seen match the element indices fixed in that serializer's descriptor.
 */
package app.display;

import kotlinx.serialization.KSerializer;
import B.n_2;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

import java.util.List;

/**
 * Instances are only built through the bitmask constructor, so a missing optional field always
 * becomes its default here rather than in the caller.
 */
public final class MenuCategory {

    public static final MenuCategoryCompanion Companion = new MenuCategoryCompanion();

    public final String id;
    public final String name;
    public final String nameAr;
    public final List items;

    /**
     * seen carries one bit per element: 1 id, 2 name, 4 name_ar, 8 items. For example, seen = 3
     * keeps id and name and gives nameAr = null and items = EmptyList, while seen = 1 fails the
     * required check because name's bit is missing.
     */
    public MenuCategory(int seen, String id, String name, String nameAr, List items) {
        // id and name (bits 0 and 1) are required.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, MenuCategorySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        if ((seen & 4) == 0) {
            this.nameAr = null;
        } else {
            this.nameAr = nameAr;
        }
        if ((seen & 8) == 0) {
            this.items = EmptyList.INSTANCE;
        } else {
            this.items = items;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuCategory)) {
            return false;
        }
        MenuCategory menuCategory = (MenuCategory) other;
        String otherId = menuCategory.id;
        if (!Intrinsics.areEqual(this.id, otherId) || !Intrinsics.areEqual(this.name, menuCategory.name) || !Intrinsics.areEqual(this.nameAr, menuCategory.nameAr) || !Intrinsics.areEqual(this.items, menuCategory.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // nameAr may be null and counts as 0, so two categories that differ only by a null against
        // an absent name still hash alike, matching equals.
        int hash = (this.id.hashCode() * 31 + this.name.hashCode()) * 31;
        String nameAr = this.nameAr;
        return this.items.hashCode() + ((hash + (nameAr == null ? 0 : nameAr.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "MenuCategory(id=" + this.id + ", name=" + this.name + ", nameAr=" + this.nameAr + ", items=" + this.items + ")";
    }

    /**
     * Only index 3 needs a serializer here, for a list of MenuItem; the three string slots are
     * handled with StringSerializer directly.
     */
    public static final KSerializer[] $childSerializers = {null, null, null, new ArrayListSerializer(MenuItemSerializer.INSTANCE)};

}
