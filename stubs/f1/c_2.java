/* Stand-in for Media3 (not served here): CueGroup. */
package f1;

import java.util.List;

/** Stand-in for Media3's CueGroup (not served): the subtitle cues shown now. */
public final class c_2 {
    public final List cues;

    public c_2(List cues) {
        this.cues = cues;
    }
}
