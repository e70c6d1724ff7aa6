/*
 * Receives an exception together with the context it was raised in.
 */
package coroutines;

import continuations.CoroutineContext;

public interface CoroutineExceptionHandler {
    void handleException(CoroutineContext context, Throwable exception);
}
