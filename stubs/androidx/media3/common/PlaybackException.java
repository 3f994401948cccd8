/* Stand-in for Media3 (not served here): PlaybackException. */
package androidx.media3.common;

/** Stand-in for Media3's PlaybackException (not served). */
public class PlaybackException extends Exception {
    public static final int ERROR_CODE_IO_FILE_NOT_FOUND = 2005;

    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
