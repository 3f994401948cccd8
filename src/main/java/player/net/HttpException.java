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
}
