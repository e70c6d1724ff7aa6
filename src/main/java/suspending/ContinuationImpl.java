/*
 * Base continuation that runs one step of a suspended computation and passes on what it gives.
 * resumeWith calls the subclass's invokeSuspend and stops if that step suspended. Otherwise it
 * hands the completion continuation the returned value, or a Failure wrapping whatever was thrown.
 * getContext reports the completion's context.
 */
package suspending;

import continuations.Continuation;
import continuations.CoroutineContext;
import intrinsics.CoroutineSingletons;
import results.Failure;

public abstract class ContinuationImpl implements Continuation {
    public final Continuation completion;

    public ContinuationImpl(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable e) {
            outcome = new Failure(e);
        }
        // This call sits outside the try, so an exception thrown by the completion itself reaches
        // the caller instead of being wrapped in a Failure.
        completion.resumeWith(outcome);
    }
}
