/*
 * Keeps one eagerly created, stateless instance in a static final field.
 */
package app.display;

public final class SharedHolder {
    public static final SharedHolder instance = new SharedHolder();
}
