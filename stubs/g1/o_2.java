/* Stand-in for Media3 (not served here): ParsableByteArray. */
package g1;

/**
 * Stand-in for Media3's ParsableByteArray (not served), under the short names the code uses:
 * {@code a} data, {@code b} position, {@code c} limit; {@code t} readUnsignedByte, {@code g}
 * readInt, {@code G} skipBytes; reset, readUnsignedInt and setPosition under their real names.
 */
public final class o_2 {
    public byte[] a;
    public int b;
    public int c;

    public o_2() {
        this.a = new byte[0];
    }

    public o_2(int limit) {
        this.a = new byte[limit];
        this.c = limit;
    }

    public void reset(int limit) {
        if (a.length < limit) {
            a = new byte[limit];
        }
        c = limit;
        b = 0;
    }

    /**
     * No range check, unlike Media3, which requires 0 <= position <= limit.
     */
    public void setPosition(int position) {
        b = position;
    }

    public void G(int bytes) {
        setPosition(b + bytes);
    }

    public int t() {
        return a[b++] & 0xFF;
    }

    public int g() {
        return (t() << 24) | (t() << 16) | (t() << 8) | t();
    }

    public long readUnsignedInt() {
        return g() & 0xFFFFFFFFL;
    }
}
