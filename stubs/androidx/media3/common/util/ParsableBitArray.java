/* Stand-in for Media3 (not served here): ParsableBitArray. */
package androidx.media3.common.util;

/** Stand-in for Media3's ParsableBitArray (not served): positions are in bits, bits are read most significant first. */
public final class ParsableBitArray {
    private final byte[] data;
    private int position;

    public ParsableBitArray(byte[] data, int limit) {
        // The limit is ignored and positions go unchecked; Media3 checks them against it.
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public int readBits(int numBits) {
        int value = 0;
        for (int k = 0; k < numBits; k++, position++) {
            value = (value << 1) | ((data[position >> 3] >> (7 - (position & 7))) & 1);
        }
        return value;
    }
}
