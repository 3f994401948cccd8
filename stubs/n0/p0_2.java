/* Stand-in for Compose UI's recomposer frame-clock context under the name n0.p0_2: i is its MotionDurationScale, j sets the scale factor. */
package n0;

public final class p0_2 {
    public final Scale i = new Scale();

    public static final class Scale {
        public float factor = 1f;

        public void j(float scale) {
            factor = scale;
        }
    }
}
