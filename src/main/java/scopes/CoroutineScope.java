/*
 * Scope that exposes the coroutine context it runs in.
 */
package scopes;

import continuations.CoroutineContext;

public interface CoroutineScope {
    CoroutineContext getCoroutineContext();
}
