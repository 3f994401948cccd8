/* Stand-in for an unknown library value holder under the name async.Holder: only the value that LogLambda's
   default (library) branch reads. */
package async;

public final class Holder {
    public Object value;
}
