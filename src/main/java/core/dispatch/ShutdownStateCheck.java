/*
 * A suspend lambda that reports whether a given RecomposerState is ShutDown. invoke builds a fresh
 * instance through create, stores the state in it and runs invokeSuspend on it at once.
 * invokeSuspend rethrows a failed result before comparing.
 */
package core.dispatch;

import base.UnitValue;
import continuations.Continuation;
import functions.Function2;
import results.ResultChecks;
import suspending.SuspendLambda;

public final class ShutdownStateCheck extends SuspendLambda implements Function2 {

    public Object state;

    public ShutdownStateCheck(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShutdownStateCheck) create((RecomposerState) p1, (Continuation) p2)).invokeSuspend(UnitValue.instance);
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        ShutdownStateCheck check = new ShutdownStateCheck(2, p2);
        check.state = p1;
        return check;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        // Enum constants are singletons, so an identity check is enough.
        return (RecomposerState) this.state == RecomposerState.ShutDown;
    }
}
