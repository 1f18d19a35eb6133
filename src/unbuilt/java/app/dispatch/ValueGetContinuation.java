/*
 * Resumes a pending SolverDispatcher.dispatch call by invoking it again with this object as the
 * continuation; a COROUTINE_SUSPENDED reply is returned untouched, and any other reply is wrapped
 * in Result.
 */
package app.dispatch;

import continuation.ContinuationImpl;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import outcome.Result;

public final class ValueGetContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SolverDispatcher useCase;

    public ValueGetContinuation(SolverDispatcher solverDispatcher, Continuation $completion) {
        super($completion);
        this.useCase = solverDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is set, so repeated resumes leave label at the same value once that
        // bit is on.
        this.label |= Integer.MIN_VALUE;
        Object result = this.useCase.dispatch(this);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
