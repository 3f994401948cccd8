package player.net;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Shared Json instance used for all wire models in this package.
 */
public abstract class JsonFormat {
    public static final Json format;

    static {
        // starts from the default configuration and switches three flags
        Json from = Json.Default;
        Intrinsics.checkNotNullParameter(from, "from");
        // These three assignments are the only departures from the defaults; Json(from) copies
        // every other setting and runs the library's own builder validation.
        format = JsonKt.Json(from, builder -> {
            builder.setIgnoreUnknownKeys(true);
            builder.setExplicitNulls(false);
            builder.setEncodeDefaults(true);
            return Unit.INSTANCE;
        });
    }
}
