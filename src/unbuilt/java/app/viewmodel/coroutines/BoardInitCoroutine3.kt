/*
 * Runs boardInitTask on the main dispatcher and suspends the caller until it returns.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardInitCoroutine3(viewModel: BoardViewModel) {
    withContext(Dispatchers.Main) {
        boardInitTask(viewModel)
    }
}
