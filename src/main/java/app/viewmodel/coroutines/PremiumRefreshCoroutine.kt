/*
 * Posts false to mutableIsLoading, then runs premiumPurchaseFlow for this view model on the IO
 * dispatcher and suspends until it returns.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PremiumPlansViewModel.premiumRefreshCoroutine() {
    mutableIsLoading.postValue(false)
    withContext(Dispatchers.IO) {
        premiumPurchaseFlow(this@premiumRefreshCoroutine)
    }
}
