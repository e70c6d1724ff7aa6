/*
 * Frame awaiter that forwards its context and every resume result straight to a wrapped
 * continuation.
 */
package coroutines;

import continuations.Continuation;
import continuations.CoroutineContext;

public final class ResumableFrameAwaiter implements FrameAwaiter {
    public final Continuation continuation;

    public ResumableFrameAwaiter(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
