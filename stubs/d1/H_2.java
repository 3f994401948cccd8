/* Stand-in for Media3 (not served here): PlaybackException. */
package d1;

/** Stand-in for Media3's PlaybackException (not served); field {@code i} is errorCode. */
public class H_2 extends Exception {
    public final int i;

    public H_2(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.i = errorCode;
    }
}
