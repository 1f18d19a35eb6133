/*
 * Runs the view model's premium-info loading on the IO dispatcher and suspends the caller until it
 * finishes.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun premiumPlansCoroutine(viewModel: PremiumPlansViewModel) {
    withContext(Dispatchers.IO) {
        viewModel.premiumInfoCoroutine()
    }
}
