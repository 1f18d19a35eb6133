/*
 * Switches to the Main dispatcher and runs PremiumPlansErrorAction for the view model there, with
 * no other work before or after it.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun premiumPlansLoadJob(viewModel: PremiumPlansViewModel) {
    withContext(Dispatchers.Main, PremiumPlansErrorAction(viewModel, null) as suspend CoroutineScope.() -> Unit)
}
