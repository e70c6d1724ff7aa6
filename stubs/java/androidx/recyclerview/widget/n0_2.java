// Stand-in for an obfuscated AndroidX hash map: only get (f), put (j) and remove (k).
package androidx.recyclerview.widget;

import java.util.HashMap;

public class n0_2 {
    private final HashMap<Object, Object> map;

    public n0_2(int capacity) {
        this.map = new HashMap<>(capacity);
    }

    public Object f(Object key) {
        return map.get(key);
    }

    public Object j(Object key, Object value) {
        return map.put(key, value);
    }

    public Object k(Object key) {
        return map.remove(key);
    }
}
