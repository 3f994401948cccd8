package app.util;

import java.io.IOException;
import okhttp3.Response;
import player.net.ErrorResponse;
import player.net.HttpException;
import player.net.JsonFormat;

/**
 * Turns a failed API response into the HttpException its callers throw.
 */
public final class CardComponent {
    private CardComponent() {
    }

    /**
     * Reads the body and decodes it as ErrorResponse, as ApiClient's own calls do; a body that is not JSON
     * leaves the error null, so the body itself is the message.
     */
    public static Throwable httpException(Response response) throws IOException {
        String text = response.body().string();
        ErrorResponse error;
        try {
            error = JsonFormat.format.decodeFromString(ErrorResponse.serializer(), text);
        } catch (IllegalArgumentException notJson) {
            error = null;
        }
        return new HttpException(response.code(), text, error);
    }
}
