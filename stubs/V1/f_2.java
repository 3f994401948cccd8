/* Stand-in for Media3 (not served here): ParsableBitArray. */
package V1;

/**
 * Stand-in for Media3's ParsableBitArray (not served): {@code q} setPosition, {@code g}
 * getPosition (in bits), {@code i} readBits (most significant bit first).
 */
public final class f_2 {
    private final byte[] data;
    private int position;

    public f_2(byte[] data, int limit) {
        this.data = data;
    }

    public void q(int position) {
        this.position = position;
    }

    public int g() {
        return position;
    }

    public int i(int numBits) {
        int value = 0;
        for (int k = 0; k < numBits; k++, position++) {
            value = (value << 1) | ((data[position >> 3] >> (7 - (position & 7))) & 1);
        }
        return value;
    }
}
