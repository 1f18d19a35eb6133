/*
 * Runs BoardNameUpdater with the view model and text on the main dispatcher, suspending until it
 * finishes.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun boardSearchTask(viewModel: BoardViewModel, text: String) {
    withContext(Dispatchers.Main) { BoardNameUpdater(viewModel, text) }
}
