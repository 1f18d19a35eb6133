/*
 * Runs homeScreenTask for the view model on the IO dispatcher and suspends until it completes.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.HomeScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun homeScreenCoroutine(viewModel: HomeScreenViewModel) {
    withContext(Dispatchers.IO) {
        homeScreenTask(viewModel)
    }
}
