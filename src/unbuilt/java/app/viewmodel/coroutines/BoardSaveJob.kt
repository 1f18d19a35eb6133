/*
 * On the main dispatcher, asks the factory to refreshCoroutine, doing nothing when
 * gameViewModelFactory is null.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardSaveJob(boardViewModel: BoardViewModel) {
    withContext(Dispatchers.Main) {
        boardViewModel.gameViewModelFactory?.refreshCoroutine()
    }
}
