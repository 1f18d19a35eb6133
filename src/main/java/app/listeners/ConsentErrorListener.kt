/*
 * Routes Play Billing purchase updates for the plans screen. Only an OK response carrying at least
 * one purchase goes on to verification, which runs as a coroutine in the view model's scope and
 * stops if that view model is cleared. Every other case, including OK with a null or empty list
 * and a user cancellation, goes to the error display with the raw BillingResult.
 */
package app.listeners

import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.purchaseVerifyJob
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.launch

/**
 * The Plans screen's purchases listener (kind 8, the one InitBillingClient makes): a bought plan is
 * consumed and saved (purchaseVerifyJob), any other answer shows its billing error.
 */
class ConsentErrorListener(private val viewModel: PremiumPlansViewModel, kind: Int) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            viewModel.viewModelScope.launch { purchaseVerifyJob(viewModel, purchases) }
        } else {
            viewModel.showBillingError(billingResult)
        }
    }
}
