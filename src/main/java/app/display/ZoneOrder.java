package app.display;

import java.util.Comparator;

import sync.ManifestZone;

/**
 * Orders a layout's zones. Kind 0: drawing order, lowest z first. Kind 1: which zones get the
 * video decoders, the largest area first.
 */
public final class ZoneOrder implements Comparator<ManifestZone> {
    public final int kind;

    public ZoneOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ManifestZone a, ManifestZone b) {
        if (kind == 0) {
            return Integer.compare(a.z, b.z);
        }
        // b before a, so larger areas sort first; every kind other than 0 orders by area.
        return Double.compare(b.w * b.h, a.w * a.h);
    }
}
