/*
 * A context element registers itself under its own key, so get with that key on the element
 * returns the element.
 */
package continuations;

public abstract class AbstractCoroutineContextElement extends CoroutineContext {
    public final ContextKey key;

    public AbstractCoroutineContextElement(ContextKey key) {
        this.key = key;
        elements.put(key, this);
    }
}
