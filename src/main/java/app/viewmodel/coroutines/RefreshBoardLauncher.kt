/*
 * Runs refreshBoardJob on the IO dispatcher, suspending the caller until the puzzle regeneration
 * returns.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshBoardLauncher(vm: BoardViewModel) {

    withContext(Dispatchers.IO) {
        refreshBoardJob(vm)
    }
}
