/*
 * Returns the shared MenuItemSerializer as MenuItem's serializer.
 */
package app.display;

public final class MenuItemCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return MenuItemSerializer.INSTANCE;
    }

}
