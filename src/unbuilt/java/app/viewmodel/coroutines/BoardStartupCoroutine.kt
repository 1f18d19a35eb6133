/*
 * Runs LoadBoardConfigTask for the board view model on the IO dispatcher and suspends until it
 * returns.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardStartupCoroutine(viewModel: BoardViewModel) {
    withContext(Dispatchers.IO) { LoadBoardConfigTask(viewModel) }
}
