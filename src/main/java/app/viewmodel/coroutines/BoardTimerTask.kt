/*
 * Ticks once per second until the coroutine is cancelled, raising elapsedSeconds and then calling
 * BoardStateEmitter on the main dispatcher.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun boardTimerTask(viewModel: BoardViewModel) {
    delay(1000L)
    while (true) {
        viewModel.elapsedSeconds++
        withContext(Dispatchers.Main) {
            BoardStateEmitter(viewModel)
        }
        delay(1000L)
    }
}
