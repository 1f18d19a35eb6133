/*
 * Switches to the Main dispatcher to run the billing launch action and suspends until it returns.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PremiumPlansLoadJob2(
    private val model: PremiumPlansViewModel,
) {
    suspend fun run() {
        withContext(Dispatchers.Main) { PremiumPlansLaunchBillingAction(model).run() }
    }
}
