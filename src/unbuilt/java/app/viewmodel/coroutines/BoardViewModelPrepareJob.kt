/*
 * Suspends the caller until BoardPrepareAction has run for the view model on the IO dispatcher.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardViewModelPrepareJob(viewModel: BoardViewModel) {
    withContext(Dispatchers.IO) { BoardPrepareAction(viewModel) }
}
