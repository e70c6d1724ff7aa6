/*
 * Map from key to element; plus merges two contexts into a new one.
 */
package continuations;

import java.util.HashMap;

public class CoroutineContext {
    public final HashMap<ContextKey, CoroutineContext> elements = new HashMap<>();

    public CoroutineContext get(ContextKey key) {
        return elements.get(key);
    }

    public CoroutineContext plus(CoroutineContext context) {
        CoroutineContext sum = new CoroutineContext();
        sum.elements.putAll(elements);
        // Applied second, so on a shared key the right-hand element wins, and neither input is
        // changed.
        sum.elements.putAll(context.elements);
        return sum;
    }
}
