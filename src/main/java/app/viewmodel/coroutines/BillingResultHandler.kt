/*
 * Waits for billing client setup to finish: an OK response starts the premium purchase job for the
 * given activity, and any other response code is passed to the view model to show as a billing
 * error.
 */
package app.viewmodel.coroutines

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.launch

class BillingResultHandler(private val viewModel: PremiumPlansViewModel, private val activity: Activity) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The job runs in viewModelScope, so it is cancelled when the view model is cleared
            // rather than outliving it.
            viewModel.viewModelScope.launch {
                PremiumPurchaseJob2(viewModel, activity).invokeSuspend()
            }
        } else {
            viewModel.showBillingError(billingResult)
        }
    }
}
