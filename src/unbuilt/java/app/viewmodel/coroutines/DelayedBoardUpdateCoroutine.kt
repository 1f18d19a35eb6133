/*
 * After a 300 ms pause, dispatches a LevelChosen event that carries the given level to the board
 * view model.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import events.LevelChosen
import kotlinx.coroutines.delay
import model.Level

internal suspend fun BoardViewModel.delayedBoardUpdateCoroutine(mode: Level) {
    delay(300L)
    val lambda = LevelChosen(mode)
    dispatchEvent(lambda)
}
