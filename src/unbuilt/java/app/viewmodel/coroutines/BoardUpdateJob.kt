/*
 * Passes index and value to timerCoroutine on the Default dispatcher; if boardModelCoroutine is
 * null, nothing runs.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardUpdateJob(index: Int, value: Int, boardViewModel: BoardViewModel) {
    withContext(Dispatchers.Default) {
        boardViewModel.boardModelCoroutine?.timerCoroutine(index, value)
    }
}
