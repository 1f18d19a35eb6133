/*
 * Runs the view model's applyToggle with the given flag on the IO dispatcher, off the caller's
 * thread.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.HomeScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeScreenViewModel.toggleScreen(enable: Boolean) {
    withContext(Dispatchers.IO) {
        applyToggle(enable)
    }
}
