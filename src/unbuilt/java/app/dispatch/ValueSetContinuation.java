/*
 * Resumes a pending SolverDispatcher.toggleState call, always passing false and this object; a
 * COROUTINE_SUSPENDED reply is returned as is, and any other reply is wrapped in Result.
 */
package app.dispatch;

import continuation.ContinuationImpl;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import outcome.Result;

public final class ValueSetContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SolverDispatcher useCase;

    public ValueSetContinuation(SolverDispatcher solverDispatcher, Continuation $completion) {
        super($completion);
        this.useCase = solverDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // $result is kept in the public result field before the call, because the dispatcher is
        // handed this same object as its continuation.
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object result = this.useCase.toggleState(false, this);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
