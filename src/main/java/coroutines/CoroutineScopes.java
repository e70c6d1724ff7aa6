/*
 * Wraps a context as a scope whose getCoroutineContext always returns that context.
 */
package coroutines;

import continuations.CoroutineContext;
import scopes.CoroutineScope;

public final class CoroutineScopes {
    public static CoroutineScope create(CoroutineContext context) {
        return () -> context;
    }
}
