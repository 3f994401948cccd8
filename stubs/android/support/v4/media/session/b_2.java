/*
 * Stand-in for Compose helpers under the R8 name android.support.v4.media.session.b_2: Offset(x, y) as b_2.a and
 * TextOverflow's equals as b_2.B. (The code also calls Kotlin-library helpers on this name; they are not Compose
 * and are not here.)
 */
package android.support.v4.media.session;

public final class b_2 {
    private b_2() {
    }

    /** Offset(x, y), packed as Compose packs it. */
    public static long a(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** TextOverflow equals (2 is Ellipsis) */
    public static boolean B(int overflow, int other) {
        return overflow == other;
    }
}
