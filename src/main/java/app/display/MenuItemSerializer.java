package app.display;

/**
 * Serializer for MenuItem; id and name are required, while the other five fields are optional.
 */
public final class MenuItemSerializer implements E3.w_2 {

    public static final MenuItemSerializer INSTANCE = new MenuItemSerializer();
    private static final C3.e_2 descriptor;
    static {
        E3.O_2 serialDescriptor = new E3.O_2("cloud.veyli.player.playback.MenuItem", INSTANCE, 7);
        serialDescriptor.m("id", false);
        serialDescriptor.m("name", false);
        serialDescriptor.m("name_ar", true);
        serialDescriptor.m("price", true);
        serialDescriptor.m("calories", true);
        serialDescriptor.m("image", true);
        serialDescriptor.m("sold_out", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void a(D3.d_2 encoder, Object value) {
        MenuItem item = (MenuItem) value;
        f3.h_2.e(item, "value");
        C3.e_2 sd = descriptor;
        D3.b_2 composite = encoder.a(sd);
        composite.j(sd, 0, item.id);
        composite.j(sd, 1, item.name);

        // Optional fields are written only when they differ from their default (null or false),
        // unless the format asks for defaults to be encoded.
        if (composite.A(sd) || item.nameAr != null) {
            composite.y(sd, 2, E3.Z_2.a, item.nameAr);
        }

        if (composite.A(sd) || item.price != null) {
            composite.y(sd, 3, E3.q_2.a, item.price);
        }

        if (composite.A(sd) || item.calories != null) {
            composite.y(sd, 4, E3.B_2.a, item.calories);
        }

        if (composite.A(sd) || item.image != null) {
            composite.y(sd, 5, E3.Z_2.a, item.image);
        }

        if (composite.A(sd) || item.soldOut) {
            composite.k(sd, 6, item.soldOut);
        }
        composite.b(sd);
    }

    @Override
    public final Object b(D3.c_2 decoder) {
        C3.e_2 sd = descriptor;
        D3.a_2 composite = decoder.a(sd);

        boolean reading = true;
        // Bit n records that field n was read; the MenuItem constructor uses it to handle missing
        // fields.
        int seen = 0;
        boolean soldOut = false;
        String id = null;
        String name = null;
        String nameAr = null;
        Double price = null;
        Integer calories = null;
        String image = null;

        while (reading) {
            int index = composite.u(sd);
            switch (index) {
                // Index -1 marks the end of the object; an unknown index throws.
                case -1: reading = false; break;
                case 0: {
                    id = composite.c(sd, 0);
                    seen |= 1;
                    break;
                }
                case 1: {
                    name = composite.c(sd, 1);
                    seen |= 2;
                    break;
                }
                case 2: {
                    // The previous value is passed in so a repeated key can merge with it or
                    // replace it.
                    nameAr = (String) composite.t(sd, 2, E3.Z_2.a, nameAr);
                    seen |= 4;
                    break;
                }
                case 3: {
                    price = (Double) composite.t(sd, 3, E3.q_2.a, price);
                    seen |= 8;
                    break;
                }
                case 4: {
                    calories = (Integer) composite.t(sd, 4, E3.B_2.a, calories);
                    seen |= 0x10;
                    break;
                }
                case 5: {
                    image = (String) composite.t(sd, 5, E3.Z_2.a, image);
                    seen |= 0x20;
                    break;
                }
                case 6: {
                    soldOut = composite.d(sd, 6);
                    seen |= 0x40;
                    break;
                }
                default: throw new A3.d_2(index);
            }
        }
        composite.b(sd);

        return new MenuItem(seen, id, name, nameAr, price, calories, image, soldOut);
    }
    @Override
    public final A3.a_2[] c() {
        E3.Z_2 c = E3.Z_2.a;
        // The order must match the descriptor indices; the nullable wrappers cover the optional
        // fields.
        return new A3.a_2[] { c, c, a.a_2.u(c), a.a_2.u(E3.q_2.a), a.a_2.u(E3.B_2.a), a.a_2.u(c), E3.f_2.a };
    }
    @Override
    public final C3.e_2 d() {
        return descriptor;
    }
}
