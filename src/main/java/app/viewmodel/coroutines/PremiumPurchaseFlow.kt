package app.viewmodel.coroutines

import common.today
import com.dranolio.feature.domain.model.utils.PaymentInfo
import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun premiumPurchaseFlow(viewModel: PremiumPlansViewModel){
    // The trial is marked used before its plan is saved; nothing here clears it when the save fails.
    viewModel.appSharedPrefUseCases.saveProTrialState.redeemCoupon(true)
    val paymentInfo = PaymentInfo(
        today(), System.currentTimeMillis(), 5
    )
    // Payment info carries today's date, the current epoch milliseconds and a fixed 5.
    val result = viewModel.appSharedPrefUseCases.saveActivePlan.confirmOrder(paymentInfo)
    if (result.isSuccess){
        // The trial's success is shown from the main thread (PremiumPlansObserveAction; the unbuilt
        // CollectPremiumPlans.java is its twin), and billing restarts only on success.
        withContext(Dispatchers.Main, PremiumPlansObserveAction(viewModel, null) as suspend CoroutineScope.() -> Unit)
        viewModel.restartBilling()
    }
}
