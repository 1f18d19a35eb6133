/*
 * Resumes a pending PurchaseStageDispatcher.runStage call with this object as the continuation; a
 * COROUTINE_SUSPENDED reply is passed back unwrapped, and any other reply is wrapped in Result.
 */
package app.dispatch;

import continuation.ContinuationImpl;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import outcome.Result;

public final class NoArgContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PurchaseStageDispatcher useCase;

    public NoArgContinuation(PurchaseStageDispatcher purchaseStageDispatcher, Continuation $completion) {
        super($completion);
        this.useCase = purchaseStageDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object result = this.useCase.runStage(this);
        // This is an identity check against the shared suspension marker; returning the marker
        // unwrapped tells the resumer that the call is still pending.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
