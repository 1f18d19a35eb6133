/*
 * Runs BoardFlagClearJob on the IO dispatcher and returns its result to the suspended caller.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BoardLaunchCoroutine(
    viewModel: BoardViewModel
) = withContext(Dispatchers.IO) {
    BoardFlagClearJob(viewModel)
}
