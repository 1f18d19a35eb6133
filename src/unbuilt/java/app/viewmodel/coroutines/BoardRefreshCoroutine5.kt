/*
 * Runs ObserveBoardEvents for the board view model on the IO dispatcher, suspending until it
 * returns.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardRefreshCoroutine5(viewModel: BoardViewModel) {
    withContext(Dispatchers.IO) { ObserveBoardEvents(viewModel) }
}
