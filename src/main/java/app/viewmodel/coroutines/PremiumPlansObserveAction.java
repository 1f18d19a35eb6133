/*
 * Coroutine body that reports a successful restore by setting a RestoreResult wrapping a
 * TaskSuccess on the premium plans view model's error-message holder. invoke creates a new
 * instance bound to the given continuation and runs it at once.
 */
package app.viewmodel.coroutines;

import app.ads.TaskSuccess;

import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel;

import app.ui.event.RestoreResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PremiumPlansObserveAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PremiumPlansViewModel viewModel;

    public PremiumPlansObserveAction(PremiumPlansViewModel premiumPlansViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = premiumPlansViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PremiumPlansObserveAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PremiumPlansObserveAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The success result goes through the same holder that PremiumPlansErrorAction uses for
        // purchase failures, so observers of that value must tell RestoreResult and PurchaseResult
        // apart.
        this.viewModel.getMutableErrorMessage().setValue(new RestoreResult(new TaskSuccess()));
        return Unit.INSTANCE;
    }
}
