/*
 * Marker type for the keys that index elements in a coroutine context.
 */
package continuations;

public interface ContextKey {
}
