/*
 * Resumes a pending PurchaseStageDispatcher.fetchProducts call, always passing null as its first
 * argument and this object as the continuation; other replies are wrapped in Result.
 */
package app.dispatch;

import continuation.ContinuationImpl;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import outcome.Result;

public final class NullArgContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PurchaseStageDispatcher useCase;

    public NullArgContinuation(PurchaseStageDispatcher purchaseStageDispatcher, Continuation $completion) {
        super($completion);
        this.useCase = purchaseStageDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets only the sign bit of label, so a label of 0 becomes -2147483648 and any lower bits
        // already set stay intact.
        this.label |= Integer.MIN_VALUE;
        Object result = this.useCase.fetchProducts(null, this);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
