/*
 * Sets the board to LOADING, waits one second, then passes BoardEventNewGame to
 * BoardViewModel.runWithContext.
 */
package app.viewmodel.coroutines

import app.status.GameStatus
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.delay

suspend fun boardDelayedStart(vm: BoardViewModel) {
    vm.handleAction(GameStatus.LOADING)
    delay(1000)
    BoardViewModel.runWithContext(vm, BoardEventNewGame)
}
