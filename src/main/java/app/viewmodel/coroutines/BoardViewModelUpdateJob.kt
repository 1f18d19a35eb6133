/*
 * Suspends the caller while BoardInitCoroutine2 runs for the given board view model on the IO
 * dispatcher.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardViewModelUpdateJob(viewModel: BoardViewModel) {
    withContext(Dispatchers.IO) { BoardInitCoroutine2(viewModel) }
}
