package app.util;

import java.io.IOException;
import okhttp3.Response;
import player.net.ErrorResponse;
import player.net.HttpException;
import player.net.JsonFormat;

/**
 * Turns a failed API response into the HttpException its callers throw.
 */
public final class HttpErrors {
    /**
     * Only static helpers; no instances.
     */
    private HttpErrors() {
    }

    /**
     * Reads the body and decodes it as ErrorResponse; a body that is not JSON
     * leaves the error null, so the body itself is the message.
     */
    public static Throwable httpException(Response response) throws IOException {
        // string() reads and closes the body, so the caller cannot read it again.
        return httpException(response.code(), response.body().string());
    }

    /** The same for a response whose body, {@code text}, has already been read (ApiClient's own calls). */
    public static HttpException httpException(int code, String text) {
        // A body that is not JSON throws IllegalArgumentException (SerializationException extends
        // it), and it is kept as a null error.
        ErrorResponse error;
        try {
            error = JsonFormat.format.decodeFromString(ErrorResponse.serializer(), text);
        } catch (IllegalArgumentException notJson) {
            error = null;
        }
        return new HttpException(code, text, error);
    }
}
