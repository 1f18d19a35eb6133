/*
 * Hands the purchase to premiumPlansPurchaseAction on the main dispatcher and suspends the caller
 * until that action finishes.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun premiumPurchaseJob(vm: PremiumPlansViewModel, purchase: s2.f_2) {

    withContext(Dispatchers.Main) {
        premiumPlansPurchaseAction(vm, purchase)
    }
}
