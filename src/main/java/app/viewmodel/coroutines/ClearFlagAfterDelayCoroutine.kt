/*
 * Waits 3000 ms, then sets isCountingDown on the board view model to false.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.delay

internal suspend fun BoardViewModel.clearFlagAfterDelayCoroutine() {
    delay(3000L)
    isCountingDown = false
}
