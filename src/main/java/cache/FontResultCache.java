/*
 * Holds a map of the given capacity and the lock that DispatchAction holds while writing to it.
 */
package cache;

import androidx.recyclerview.widget.n0_2;
import font.resolve.FocusToken;

public final class FontResultCache {
    public final FocusToken lock = new FocusToken();
    public final n0_2 map;

    public FontResultCache(int capacity) {
        this.map = new n0_2(capacity);
    }
}
