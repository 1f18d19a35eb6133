/*
 * Resumes a pending SuspendDispatcher.dispatch call by invoking it again with this object as the
 * continuation; a COROUTINE_SUSPENDED reply is returned untouched, and any other reply is wrapped
 * in Result.
 */
package app.dispatch;

import continuation.ContinuationImpl;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import outcome.Result;

public final class BoolGetContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatcher useCase;

    public BoolGetContinuation(SuspendDispatcher suspendDispatcher, Continuation $completion) {
        super($completion);
        this.useCase = suspendDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets only the sign bit, so a label of 0 becomes Integer.MIN_VALUE while any low bits are
        // kept.
        this.label |= Integer.MIN_VALUE;
        Object result = this.useCase.dispatch(this);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
