/*
 * Runs boardStatsSaveCoroutine on the IO dispatcher and suspends the caller until it completes.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearBoardTask(model: BoardViewModel) {
    withContext(Dispatchers.IO) {
        boardStatsSaveCoroutine(model)
    }
}
