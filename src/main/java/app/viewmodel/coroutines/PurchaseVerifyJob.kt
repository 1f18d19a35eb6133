/*
 * Consumes just the first purchase using the view model's billing client; an empty list makes
 * purchases[0] throw IndexOutOfBoundsException.
 */
package app.viewmodel.coroutines

import com.android.billingclient.api.Purchase
import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel

suspend fun purchaseVerifyJob(premiumPlansViewModel: PremiumPlansViewModel, purchases: List<Purchase>) {
    val purchase = purchases[0]
    premiumPlansViewModel.consumePurchase(purchase, premiumPlansViewModel.googlePlayBillingClient)
}
