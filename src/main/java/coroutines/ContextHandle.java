/*
 * Context element carrying one value under a key that all handles share, so a merged context keeps
 * only one handle.
 */
package coroutines;

import continuations.AbstractCoroutineContextElement;
import continuations.ContextKey;

public final class ContextHandle extends AbstractCoroutineContextElement {
    public static final ContextKey KEY = new ContextKey() {
    };
    public final Object value;

    public ContextHandle(Object value) {
        super(KEY);
        this.value = value;
    }
}
