/*
 * Suspendable block that sets the premium plans view model's error message state to a
 * PurchaseResult. The PurchaseResult wraps a TaskFailure carrying a fixed generic message. The
 * block carries only the view model; create makes a fresh instance for each run, and invoke runs
 * it with the unit value.
 */
package app.viewmodel.coroutines;

import checks.Checks;
import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel;
import core.UnitValue;
import functions.BinaryAction;
import resumption.ResumeHandle;
import app.ads.TaskFailure;
import state.PurchaseResult;
import suspending.SuspendingBlock;
import tasks.TaskScope;

public final class PremiumPlansErrorEmitter extends SuspendingBlock implements BinaryAction {
    public final PremiumPlansViewModel viewModel;

    public PremiumPlansErrorEmitter(PremiumPlansViewModel premiumPlansViewModel, ResumeHandle continuation) {
        super(2, continuation);
        this.viewModel = premiumPlansViewModel;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        PremiumPlansErrorEmitter premiumPlansErrorEmitter = new PremiumPlansErrorEmitter(viewModel, continuation);
        return premiumPlansErrorEmitter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PremiumPlansErrorEmitter) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.checkResult(obj);
        // A new PurchaseResult is built on each run, so repeated runs set distinct objects with
        // the same text.
        viewModel.mutableErrorMessage.setState(new PurchaseResult(new TaskFailure("Unknown error has occurred. Try again later.")));
        return UnitValue.INSTANCE;
    }
}
