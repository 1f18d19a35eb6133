/*
 * Re-entry object for PremiumPlansViewModel.verifyPurchase: j stores the resume value, marks
 * stateIndex and calls verifyPurchase again with this object. The purchase and state fields hold
 * values between calls.
 */
package app.viewmodel.coroutines;

import com.android.billingclient.api.Purchase;
import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel;
import p8.e_2;
import purchase.PurchaseState;
import r8.c_2;

public final class PurchaseVerifyCoroutine extends c_2 {
    public final PremiumPlansViewModel viewModelRef;
    public PremiumPlansViewModel viewModel;
    public Purchase purchase;
    public PurchaseState purchaseState;
    public Object result;
    public int stateIndex;

    public PurchaseVerifyCoroutine(PremiumPlansViewModel premiumPlansViewModel, e_2 continuation) {
        super(continuation);
        viewModelRef = premiumPlansViewModel;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // Sets only the sign bit; the lower bits of stateIndex stay as they were.
        this.stateIndex |= Integer.MIN_VALUE;
        // Both middle arguments are null on re-entry; only the view model and this continuation
        // are passed.
        return PremiumPlansViewModel.verifyPurchase(viewModelRef, null, null, this);
    }
}
