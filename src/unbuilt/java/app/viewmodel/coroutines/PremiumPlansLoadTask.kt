/*
 * Runs PremiumPlansBillingErrorAction with the view model on the main dispatcher, suspending until
 * it finishes.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun premiumPlansLoadTask(viewModel: PremiumPlansViewModel) {
    withContext(Dispatchers.Main) { PremiumPlansBillingErrorAction(viewModel) }
}
