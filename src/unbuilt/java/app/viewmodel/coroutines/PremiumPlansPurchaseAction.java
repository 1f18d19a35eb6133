/*
 * Hands the captured purchase, together with the view model, to
 * PremiumPlansViewModel.showBillingError and does no work of its own.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel;

public final class PremiumPlansPurchaseAction extends r8.i_2 implements v8.p_2 {
    public final s2.f_2 purchase;
    public final PremiumPlansViewModel viewModel;

    public PremiumPlansPurchaseAction(PremiumPlansViewModel viewModel, s2.f_2 purchase, p8.e_2 $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.purchase = purchase;
    }

    @Override
    public final p8.e_2 c(Object value, p8.e_2 $completion) {
        // The copy keeps the same purchase object, so each run passes that same purchase on.
        return new PremiumPlansPurchaseAction(viewModel, purchase, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((PremiumPlansPurchaseAction) c((h9.y_2) p1, (p8.e_2) p2)).j(l8.v_2.a);
        return l8.v_2.a;
    }

    @Override
    public final Object j(Object $result) {
        c7.e_2.s0($result);
        // Any result from showBillingError is dropped, and the action returns the same value
        // regardless.
        PremiumPlansViewModel.showBillingError(viewModel, purchase);
        return l8.v_2.a;
    }
}
