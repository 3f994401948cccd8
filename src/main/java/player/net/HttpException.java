package player.net;

import java.io.IOException;

public final class HttpException extends IOException {
    public final String errorMessage;
    public final int statusCode;

    /**
     * The message joins status and error text, e.g. 500 and "oops" give "HTTP 500: oops".
     */
    public HttpException(String error, int statusCode) {
        super("HTTP " + statusCode + ": " + error);
        this.statusCode = statusCode;
        this.errorMessage = error;
    }

    /**
     * A failed response: the error text is the body's "error" when it has one, else the body itself.
     */
    public HttpException(int statusCode, String body, ErrorResponse error) {
        this(error != null && error.error != null ? error.error : body, statusCode);
    }
}
