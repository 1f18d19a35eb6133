package app.viewmodel.coroutines

import androidx.lifecycle.s0_2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.consumePurchase
import com.dranolio.feature.domain.model.utils.PaymentInfo
import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import w3.PurchaseFailed
import app.ads.PurchaseState
import app.ads.UiMessage

private suspend fun PremiumPlansViewModel.launchPurchase(
    billingClient: BillingClient,
    productDetails: ConsumeParams
) {
    // Only an OK result is treated as success; every other code becomes a failure message.
    val productResult = billingClient.consumePurchase(productDetails).billingResult
    if (productResult.responseCode == BillingClient.BillingResponseCode.OK) {
        val paymentInfo = PaymentInfo(
            included = s0_2.g(),
            time = System.currentTimeMillis(),
            discount = selectedPlan.value?.percentageOff ?: 10
        )
        // Premium is switched on only after the payment record saves; if that save fails, nothing
        // changes and no message is posted.
        dispatcher.paymentRepository.buy(paymentInfo).onSuccess {
            PurchaseState.isPremium = true
            // Billing is restarted on Main, and state is refreshed after that restart has
            // finished.
            withContext(Dispatchers.Main) { restartBilling() }
            refreshState()
        }
    } else {
        // Each known response code maps to its own message, and any unlisted code gets the generic
        // one.
        val errorMessage = when (productResult.responseCode) {
            BillingClient.BillingResponseCode.USER_CANCELED -> UiMessage("Payment is manually cancelled by you. Any amount deducted will be refunded.")
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> UiMessage("Google Play Billing service is unavailable. Any amount deducted will be refunded. Try again later.")
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> UiMessage("Billing is unavailable. Make sure you've installed a Google Play. Any amount deducted will be refunded.")
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> UiMessage("Requested item is unavailable right now. Any amount deducted will be refunded. Try again later.")
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> UiMessage("Unable to proceed as error is on developer side. No action needed by your side. Any amount deducted will be refunded.")
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> UiMessage("It appears that billing isn't supported. Try to update Google Play Store app. Any amount deducted will be refunded.")
            BillingClient.BillingResponseCode.ERROR -> UiMessage("Unknown error has occurred. Any amount deducted will be refunded. Try again later.")
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> UiMessage("Google Play Billing service is disconnected. Any amount deducted will be refunded. Try again later.")
            BillingClient.BillingResponseCode.NETWORK_ERROR -> UiMessage("Network error has occurred. Any amount deducted will be refunded. Try again later.")
            else -> UiMessage("Unknown error has occurred. Any amount deducted will be refunded. Try again later.")
        }
        // postValue is used because this may run off the main thread.
        mutablePurchaseResult.postValue(PurchaseFailed(errorMessage))
    }
}
