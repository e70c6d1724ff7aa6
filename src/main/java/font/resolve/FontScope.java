/*
 * Pairs a dispatcher with a coroutine scope built from the shared exception handler,
 * Dispatchers.Default, an empty context and a ContextHandle holding null. The handler is one
 * static instance created in the static block and shared by every FontScope.
 */
package font.resolve;

import continuations.EmptyCoroutineContext;
import coroutines.ContextHandle;
import coroutines.CoroutineScopes;
import coroutines.ExceptionHandlerKey;
import flow.Flows;
import loaders.Dispatcher;
import platform.Dispatchers;
import scopes.CoroutineScope;

public final class FontScope {
    public final CoroutineScope scope;
    public final Dispatcher dispatcher;
    public static final SilentExceptionHandler exceptionHandler;

    public FontScope(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.scope = CoroutineScopes.create(Flows.combine(exceptionHandler, Dispatchers.Default).plus(EmptyCoroutineContext.INSTANCE).plus(new ContextHandle(null)));
    }

    static {
        exceptionHandler = new SilentExceptionHandler(ExceptionHandlerKey.instance);
    }
}
