package player.net;

import kotlinx.serialization.KSerializer;

/**
 * The JSON body of a failed API call, as in {"error": "..."}; error is null when the body has none.
 */
public final class ErrorResponse {
    /**
     * Null both when the key is absent and when it is JSON null.
     */
    public final String error;

    public ErrorResponse(String error) {
        this.error = error;
    }

    /**
     * The serializer lookup kotlinx.serialization uses for this class.
     */
    public static KSerializer<ErrorResponse> serializer() {
        return ErrorResponseSerializer.INSTANCE;
    }
}
