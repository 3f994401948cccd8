/* Stand-in for Media3 (not served here): CueGroup. */
package androidx.media3.common.text;

import java.util.List;

/** Stand-in for Media3's CueGroup (not served): the subtitle cues shown now. */
public final class CueGroup {
    public final List cues;

    public CueGroup(List cues) {
        this.cues = cues;
    }
}
