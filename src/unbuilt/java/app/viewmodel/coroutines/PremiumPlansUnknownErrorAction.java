/*
 * Posts a fixed unknown-error message to the premium plans view model's mutableErrorMessage,
 * wrapped as a TaskFailure inside a PurchaseResult.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel;
import app.ads.TaskFailure;
import uistate.PurchaseResult;

public final class PremiumPlansUnknownErrorAction extends r8.i_2 implements v8.p_2 {
    public final PremiumPlansViewModel viewModel;

    public PremiumPlansUnknownErrorAction(PremiumPlansViewModel premiumPlansViewModel, p8.e_2 continuation) {
        super(2, continuation);
        this.viewModel = premiumPlansViewModel;
    }

    @Override
    public final p8.e_2 c(Object obj, p8.e_2 continuation) {
        return new PremiumPlansUnknownErrorAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((PremiumPlansUnknownErrorAction) c((h9.y_2) p0, (p8.e_2) p1)).j(l8.v_2.a);
        // The value returned by j is ignored.
        return l8.v_2.a;
    }

    @Override
    public final Object j(Object obj) {
        c7.e_2.s0(obj);
        androidx.lifecycle.e0_2 mutableLiveData = this.viewModel.mutableErrorMessage;
        // The wrapper here is PurchaseResult, while the billing-disconnect action uses
        // RestoreResult, so the two failures reach mutableErrorMessage as different result types.
        // The message is a constant.
        mutableLiveData.h(new PurchaseResult(new TaskFailure("Unknown error has occurred. Any amount deducted will be refunded. Try again later.")));
        return l8.v_2.a;
    }
}
