/*
 * Runs the model's purchase call for the given activity on the IO dispatcher and suspends the
 * caller until that call returns.
 */
package app.viewmodel.coroutines

import android.app.Activity
import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Starts the purchase flow on the IO dispatcher. */
internal class PremiumPurchaseJob2(
    private val model: PremiumPlansViewModel,
    private val activity: Activity
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            model.premiumPlansPurchase(activity)
        }
    }
}
