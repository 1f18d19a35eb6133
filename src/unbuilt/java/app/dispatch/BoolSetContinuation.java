/*
 * Resumes a pending SuspendDispatcher.dispatchFlag call, always passing false and this object; a
 * COROUTINE_SUSPENDED reply is returned as is, and any other reply is wrapped in Result.
 */
package app.dispatch;

import continuation.ContinuationImpl;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import outcome.Result;

public final class BoolSetContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatcher useCase;

    public BoolSetContinuation(SuspendDispatcher suspendDispatcher, Continuation $completion) {
        super($completion);
        this.useCase = suspendDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // $result is stored in the public result field before the call, because the dispatcher
        // receives this very object as its continuation.
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object result = this.useCase.dispatchFlag(false, this);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
