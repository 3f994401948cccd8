package player.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.JsonImpl;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Shared Json instance used for all wire models in this package.
 */
public abstract class JsonFormat {
    public static final JsonImpl format;

    static {
        // starts from the default configuration and switches three flags
        Json from = Json.Default;
        Intrinsics.checkNotNullParameter(from, "from");
        JsonBuilder builder = new JsonBuilder();
        // Copies every setting from the default configuration field by field so only the overrides
        // below differ.
        builder.a = from.a.a;
        builder.b = from.a.f;
        builder.c = from.a.b;
        builder.d = from.a.c;
        builder.e = from.a.e;
        builder.f = from.a.g;
        builder.g = from.a.h;
        builder.h = from.a.j;
        builder.i = from.a.p;
        builder.j = from.a.l;
        builder.k = from.a.m;
        builder.l = from.a.n;
        builder.m = from.a.o;
        builder.n = from.a.k;
        builder.o = from.a.d;
        builder.p = from.a.i;
        builder.q = from.b;
        // These three assignments are the only departures from the defaults; the checks after them
        // repeat the library's own builder validation.
        builder.c = true;
        builder.b = false;
        builder.a = true;
        // Array polymorphism cannot coexist with a custom discriminator name or a non-polymorphic
        // discriminator mode.
        if (builder.p) {
            if (!Intrinsics.areEqual(builder.h, "type")) {
                throw new IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified");
            }

            if (builder.i != ClassDiscriminatorMode.POLYMORPHIC) {
                throw new IllegalArgumentException("useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.");
            }
        }

        // A custom indent is only allowed with pretty printing, and then may contain only space,
        // tab, CR or LF.
        if (!builder.e) {
            if (!Intrinsics.areEqual(builder.f, "    ")) {
                throw new IllegalArgumentException("Indent should not be specified when default printing mode is used");
            }
        } else if (!Intrinsics.areEqual(builder.f, "    ")) {
            String indent = builder.f;
            for (int i = 0; i < indent.length(); i++) {
                char symbol = indent.charAt(i);
                if (symbol != ' ' && symbol != '\t' && symbol != '\r' && symbol != '\n') {
                    StringBuilder message = new StringBuilder("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ");
                    message.append(indent);
                    throw new IllegalArgumentException(message.toString());
                }
            }
        }

        // Argument order follows the JsonConfiguration constructor, not the builder field letters;
        // reordering silently swaps settings.
        JsonConfiguration configuration = new JsonConfiguration(builder.a, builder.c, builder.d, builder.o, builder.e, builder.b, builder.f, builder.g, builder.p, builder.h, builder.n, builder.j, builder.k, builder.l, builder.m, builder.i);
        SerializersModule module = builder.q;
        Intrinsics.checkNotNullParameter(module, "module");
        format = new JsonImpl(configuration, module);
    }
}
