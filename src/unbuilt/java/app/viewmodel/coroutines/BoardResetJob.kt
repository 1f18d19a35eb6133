/*
 * Sets the view model's isCoroutines flag to true, switching to the main dispatcher for the write.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardResetJob(boardViewModel: BoardViewModel) {
    withContext(Dispatchers.Main) {
        boardViewModel.isCoroutines.value = true
    }
}
