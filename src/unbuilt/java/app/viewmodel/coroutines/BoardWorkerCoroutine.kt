/*
 * Runs boardWorkerTask on the IO dispatcher. The receiver lets it be called from inside a launched
 * job, as boardStateCoroutine does.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.boardWorkerCoroutine(viewModel: BoardViewModel) {
    withContext(Dispatchers.IO) {
        boardWorkerTask(viewModel)
    }
}
