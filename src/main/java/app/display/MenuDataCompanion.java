package app.display;

/**
 * Gives access to the serializer for MenuData.
 */
public final class MenuDataCompanion {

    public final A3.a_2 serializer() {
        return MenuDataSerializer.INSTANCE;
    }

}
