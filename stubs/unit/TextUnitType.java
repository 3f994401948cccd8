/* Stand-in for Compose ui-unit (not served here): TextUnitType (Unspecified, Sp, Em), kept in a TextUnit's top bits. */
package unit;

public final class TextUnitType {
    public final long type;

    public TextUnitType(long type) {
        this.type = type;
    }
}
