/*
 * Runs collectBoardState on the IO dispatcher and suspends the caller until it finishes.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BoardViewModel.collectBoardStateCoroutine() {
    withContext(Dispatchers.IO) {
        collectBoardState()
    }
}
