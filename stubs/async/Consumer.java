/* Stand-in for an unknown library callback under the name async.Consumer: only consume(Object), which
   LogLambda's default (library) branch calls. */
package async;

public interface Consumer {
    void consume(Object value);
}
