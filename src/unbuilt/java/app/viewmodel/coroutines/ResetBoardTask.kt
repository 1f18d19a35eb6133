/*
 * Runs boardResetCoroutine2 on the IO dispatcher and suspends until it completes.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resetBoardTask(model: BoardViewModel) {
    withContext(Dispatchers.IO) {
        boardResetCoroutine2(model)
    }
}
