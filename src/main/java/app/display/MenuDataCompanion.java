/*
 * Returns the shared MenuDataSerializer as MenuData's serializer.
 */
package app.display;

public final class MenuDataCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return MenuDataSerializer.INSTANCE;
    }

}
