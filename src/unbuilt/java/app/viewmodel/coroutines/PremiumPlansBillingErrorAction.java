/*
 * Reports a disconnected billing service to the premium plans screen. It posts a fixed message,
 * wrapped as a TaskFailure inside a RestoreResult, to mutableErrorMessage.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel;
import app.ads.TaskFailure;
import uistate.RestoreResult;

public final class PremiumPlansBillingErrorAction extends r8.i_2 implements v8.p_2 {
    public final PremiumPlansViewModel viewModel;

    public PremiumPlansBillingErrorAction(PremiumPlansViewModel viewModel, p8.e_2 $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final p8.e_2 c(Object value, p8.e_2 $completion) {
        return new PremiumPlansBillingErrorAction(viewModel, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((PremiumPlansBillingErrorAction) c((h9.y_2) p1, (p8.e_2) p2)).j(l8.v_2.a);
        return l8.v_2.a;
    }

    @Override
    public final Object j(Object $result) {
        c7.e_2.s0($result);
        androidx.lifecycle.e0_2 mutableLiveData = viewModel.mutableErrorMessage;
        // This action uses RestoreResult, while the unknown-error action wraps its message in
        // PurchaseResult. The text is a constant and carries nothing from the failure.
        mutableLiveData.h(new RestoreResult(new TaskFailure("Google Play Billing service is disconnected. Any amount deducted will be refunded. Try again later.")));
        return l8.v_2.a;
    }
}
