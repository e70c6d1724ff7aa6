/*
 * Context element that runs blocks on an executor; all dispatchers share one key, so a merged
 * context holds only one dispatcher.
 */
package schedulers;

import continuations.AbstractCoroutineContextElement;
import continuations.ContextKey;
import continuations.CoroutineContext;

import java.util.concurrent.Executor;

public class CoroutineDispatcher extends AbstractCoroutineContextElement {
    public static final ContextKey KEY = new ContextKey() {
    };
    public final Executor executor;

    public CoroutineDispatcher(Executor executor) {
        super(KEY);
        this.executor = executor;
    }

    /**
     * The context argument is ignored, and the block goes straight to the executor.
     */
    public void dispatch(CoroutineContext context, Runnable block) {
        executor.execute(block);
    }
}
