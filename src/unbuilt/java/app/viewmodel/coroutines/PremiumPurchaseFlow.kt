package app.viewmodel.coroutines

import androidx.lifecycle.s0_2
import com.dranolio.feature.domain.model.utils.PaymentInfo
import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun premiumPurchaseFlow(viewModel: PremiumPlansViewModel){
    // Loading is set before purchase; nothing here clears it when the purchase fails.
    viewModel.appSharedPrefUseCases.billingStage.setLoading(true)
    val paymentInfo = PaymentInfo(
        s0_2.g(), System.currentTimeMillis(), 5
    )
    // Payment info carries today's date, the current epoch milliseconds and a fixed 5.
    val result = viewModel.appSharedPrefUseCases.purchaseStage.purchase(paymentInfo)
    if (result.isSuccess){
        // Plans are collected on the main thread, and billing restarts only on success.
        withContext(Dispatchers.Main){
            collectPremiumPlans(viewModel)
        }
        viewModel.restartBilling()
    }
}
