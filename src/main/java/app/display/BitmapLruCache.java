/*
 * Holds bitmaps keyed by path string and evicts the least recently read entry once a fifth is
 * added. The overridden lookups check the argument's type first: a key that is not a String, or a
 * value that is not a Bitmap, gets false, null or the given default without consulting the map.
 */
package app.display;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

/** Access-ordered map that keeps at most four bitmaps. */
public final class BitmapLruCache extends LinkedHashMap<String, Bitmap> {

    /**
     * BitmapCache passes accessOrder true, so each get moves the entry to the end and eviction
     * drops the entry read least recently rather than the one inserted first.
     */
    public BitmapLruCache(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }

    @Override
    public final boolean containsKey(Object key) {
        if ((key instanceof String)) {
            return super.containsKey(key);
        } else {
            return false;
        }
    }

    @Override
    public final boolean containsValue(Object value) {
        if ((value instanceof Bitmap)) {
            return super.containsValue(value);
        } else {
            return false;
        }
    }

    @Override
    public final Bitmap get(Object key) {
        if ((key instanceof String)) {
            return super.get(key);
        } else {
            return null;
        }
    }

    @Override
    public final Bitmap getOrDefault(Object key, Bitmap defaultValue) {
        if ((key instanceof String)) {
            return super.getOrDefault(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
        // LinkedHashMap calls this after adding a new key. At five entries the check is true and
        // the eldest entry is removed, which leaves four.
        return super.size() > 4;
    }

    @Override
    public final Bitmap remove(Object key) {
        if ((key instanceof String)) {
            return super.remove(key);
        } else {
            return null;
        }
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Nothing is removed and false is returned unless the key is a String and the value is a
        // Bitmap.
        if ((key instanceof String)) {
            if ((value instanceof Bitmap)) {
                return super.remove(key, value);
            }
        }
        return false;
    }
}
