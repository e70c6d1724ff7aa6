/*
 * Access-ordered map that drops the least recently used entry when a put takes its size past
 * maxSize, e.g. a third key with maxSize 2 evicts whichever key was touched longest ago.
 */
package lru;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache extends LinkedHashMap<Object, Object> {
    public final int maxSize;

    public LruCache(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }
}
