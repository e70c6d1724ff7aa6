/*
 * Continuation base for suspend lambdas that records the lambda's arity. Subclasses must supply
 * create, which builds a new continuation bound to an argument and a completion.
 */
package suspending;

import continuations.Continuation;

public abstract class SuspendLambda extends ContinuationImpl {
    public final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract Continuation create(Object value, Continuation completion);
}
