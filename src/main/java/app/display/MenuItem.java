package app.display;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * One dish of a menu category; seen has one bit per field that was read (id and name are required,
 * the others stay null, or false for soldOut, when absent).
 */
public final class MenuItem {
    public final String id;
    public final String name;
    public final String nameAr;
    public final Double price;
    public final Integer calories;
    public final String image;
    public final boolean soldOut;

    public MenuItem(int seen, String id, String name, String nameAr, Double price, Integer calories, String image, boolean soldOut) {
        // Bits 0 and 1 stand for id and name, and both must be set. seen 1 throws a missing-field
        // error, while seen 3 passes.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, MenuItemSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.name = name;
        this.nameAr = nameAr;
        this.price = price;
        this.calories = calories;
        this.image = image;
        this.soldOut = soldOut;
    }
}
