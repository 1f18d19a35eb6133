/*
 * Coroutine body that posts a failed purchase outcome to the premium plans view model. It wraps a
 * TaskFailure carrying a fixed user-facing message in a PurchaseResult and sets it as the
 * error-message value. invoke runs a new instance that create makes for the supplied continuation.
 */
package app.viewmodel.coroutines;

import app.ads.TaskFailure;

import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel;

import app.ui.event.PurchaseResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PremiumPlansErrorAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PremiumPlansViewModel viewModel;

    public PremiumPlansErrorAction(PremiumPlansViewModel premiumPlansViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = premiumPlansViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PremiumPlansErrorAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PremiumPlansErrorAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Every run uses the same fixed text, and nothing from the caller is carried into the
        // message.
        this.viewModel.getMutableErrorMessage().setValue(new PurchaseResult(new TaskFailure("Unknown error has occurred. Any amount deducted will be refunded. Try again later.")));
        return Unit.INSTANCE;
    }
}
