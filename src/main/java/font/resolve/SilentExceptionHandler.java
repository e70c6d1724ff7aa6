/*
 * A coroutine exception handler whose handleException does nothing, so any failure that reaches it
 * through FontScope's scope is dropped without a report.
 */
package font.resolve;

import continuations.AbstractCoroutineContextElement;
import continuations.ContextKey;
import continuations.CoroutineContext;
import coroutines.CoroutineExceptionHandler;

public final class SilentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public SilentExceptionHandler(ContextKey key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
    }
}
