/*
 * Starts the board only when ads are ready; otherwise passes the empty action.
 */
package app.viewmodel.coroutines

import app.ads.AppSettings
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.runBoardFlowTask(model: BoardViewModel) {
    if (AppSettings.adsReady) {
        // The launched child belongs to the receiver scope and runs alongside the start signal, so
        // the signal does not wait for it.
        launch {
            boardLaunchCoroutine(model)
        }
        BoardViewModel.runWithContext(model, BoardStartSignal)
    } else {
        model.handleAction(BoardAction.Empty)
    }
}
