package app.display;

/**
 * Gives access to the serializer for MenuItem.
 */
public final class MenuItemCompanion {

    public final A3.a_2 serializer() {
        return MenuItemSerializer.INSTANCE;
    }

}
