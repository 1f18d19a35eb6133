/*
 * Runs BoardLoadAction with the view model on the main dispatcher, suspending until it finishes.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun boardLoadTask(viewModel: BoardViewModel) {
    withContext(Dispatchers.Main) { BoardLoadAction(viewModel) }
}
