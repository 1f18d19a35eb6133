/*
 * Consumes a purchase through Play Billing and, on an OK result, saves a PaymentInfo as the active
 * plan. On success of that save it marks the view model premium, restarts billing and refreshes
 * state. Any other response code becomes a TaskFailure message that is posted to the error
 * LiveData.
 */
package app.viewmodel.coroutines

import common.today
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.consumePurchase
import com.dranolio.feature.domain.model.utils.PaymentInfo
import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.event.PurchaseResult
import app.ads.TaskFailure

internal suspend fun PremiumPlansViewModel.launchPurchase(
    billingClient: BillingClient,
    productDetails: ConsumeParams
) {
    // Only the billingResult of the consume call is read; the purchase token it also returns is
    // not used.
    val productResult = billingClient.consumePurchase(productDetails).billingResult
    if (productResult.responseCode == BillingClient.BillingResponseCode.OK) {
        // The plan code falls back to 10 when no plan is selected.
        val paymentInfo = PaymentInfo(
            date = today(),
            time = System.currentTimeMillis(),
            paymentPlan = selectedPlan.value?.code ?: 10
        )
        // The steps below run only if confirmOrder succeeds; on failure nothing further happens
        // and no error message is posted.
        appSharedPrefUseCases.saveActivePlan.confirmOrder(paymentInfo).onSuccess {
            isPremium = true
            // restartBilling is switched to the main dispatcher, while refreshState then runs back
            // on the caller's context.
            withContext(Dispatchers.Main) { restartBilling() }
            refreshState()
        }
    } else {
        // ERROR and any unlisted code share the same generic message.
        val errorMessage = when (productResult.responseCode) {
            BillingClient.BillingResponseCode.USER_CANCELED -> TaskFailure("Payment is manually cancelled by you. Any amount deducted will be refunded.")
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> TaskFailure("Google Play Billing service is unavailable. Any amount deducted will be refunded. Try again later.")
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> TaskFailure("Billing is unavailable. Make sure you've installed a Google Play. Any amount deducted will be refunded.")
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> TaskFailure("Requested item is unavailable right now. Any amount deducted will be refunded. Try again later.")
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> TaskFailure("Unable to proceed as error is on developer side. No action needed by your side. Any amount deducted will be refunded.")
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> TaskFailure("It appears that billing isn't supported. Try to update Google Play Store app. Any amount deducted will be refunded.")
            BillingClient.BillingResponseCode.ERROR -> TaskFailure("Unknown error has occurred. Any amount deducted will be refunded. Try again later.")
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> TaskFailure("Google Play Billing service is disconnected. Any amount deducted will be refunded. Try again later.")
            BillingClient.BillingResponseCode.NETWORK_ERROR -> TaskFailure("Network error has occurred. Any amount deducted will be refunded. Try again later.")
            else -> TaskFailure("Unknown error has occurred. Any amount deducted will be refunded. Try again later.")
        }
        // postValue lets the error be published from whatever thread this coroutine runs on.
        mutableErrorMessage.postValue(PurchaseResult(errorMessage))
    }
}
