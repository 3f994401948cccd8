/*
 * Gives callers the single MenuCategorySerializer instance.
 */
package app.display;

import kotlinx.serialization.KSerializer;

public final class MenuCategoryCompanion {
    public final KSerializer serializer() {
        return MenuCategorySerializer.INSTANCE;
    }
}
