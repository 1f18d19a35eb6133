/*
 * Builds a ConsentCheckJob for this view model and calls its run on the IO dispatcher, suspending
 * until run returns.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.InitScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InitScreenViewModel.InitScreenLoadJob2(): Unit = withContext(Dispatchers.IO) {
    ConsentCheckJob(this@InitScreenLoadJob2).run()
}
