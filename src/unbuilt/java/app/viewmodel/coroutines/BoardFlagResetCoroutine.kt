/*
 * Clears flagActive after a three-second delay, unless the coroutine is cancelled first.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.delay

suspend fun BoardFlagResetCoroutine(viewModel: BoardViewModel) {
    delay(3000)
    viewModel.flagActive = false
}
