package json;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

// One class for several small no-argument lambdas; kind selects which body runs. Kinds 0 to 4 give
// the descriptors of the JSON element kinds, in the order JsonElement's descriptor lists them; 5 is
// the diagnostics panel's crash test; 9 is the widget data source a composition has when none is
// provided.
public final class NoArgLambdas implements Function0 {
    /**
     * Kinds 0 to 4 must keep the element order that OneArgLambdas kind 3 registers: JsonPrimitive,
     * JsonNull, JsonLiteral, JsonObject, JsonArray.
     */
    public final int kind;

    public NoArgLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // These bodies run lazily, when a DeferredDescriptor is first asked for its descriptor,
        // not when the lambda is created.
        switch (this.kind) {
            case 5:
                // The diagnostics panel's crash test.
                throw new RuntimeException("crash test from diagnostics");
            case 0:
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 1:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 2:
                // The JSON library keeps its literal serializer private; this is its descriptor.
                return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            case 3:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            case 9:
                // The default of MediaContentKt.LocalWidgetStore: no widget data source until the screen provides one.
                return null;
            // Kind 4 and every unlisted kind land here, so a new kind needs its own case above
            // default.
            default:
                return JsonArraySerializer.INSTANCE.getDescriptor();
        }
    }
}
