/*
 * Resumes a pending PurchaseStageDispatcher.setLoading call with a fixed false flag and this
 * object as the continuation; a COROUTINE_SUSPENDED reply is returned untouched, and any other
 * reply is wrapped in Result.
 */
package app.dispatch;

import continuation.ContinuationImpl;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import outcome.Result;

public final class PrefSetFalseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PurchaseStageDispatcher useCase;

    public PrefSetFalseContinuation(PurchaseStageDispatcher purchaseStageDispatcher, Continuation $completion) {
        super($completion);
        this.useCase = purchaseStageDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object result = this.useCase.setLoading(false, this);
        // Only the suspension marker escapes unwrapped; any finished value, including null, is
        // returned inside a new Result.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
