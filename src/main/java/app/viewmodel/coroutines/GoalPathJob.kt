/*
 * Builds a new SessionBoard from the path data's cells, lets the caller configure it, then runs
 * GoalCheckCompletionAction on the main dispatcher with the view model, path data, board and
 * completion callback.
 */
package app.viewmodel.coroutines

import app.board.SessionBoard
import com.dranolio.feature.domain.model.sudoku_core.goal_game.GoalGraphPathData
import com.dranolio.ui.features.viewmodels.GoalScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun goalPathJob(pathData: GoalGraphPathData, configureBoard: (SessionBoard) -> Unit, vm: GoalScreenViewModel, onComplete: () -> Unit) {

    val board =  SessionBoard()

    board.cells = pathData.board
    // configureBoard runs before the switch to Main, on whatever dispatcher called this function.
    configureBoard(board)

    withContext(Dispatchers.Main, GoalCheckCompletionAction(vm, pathData, board, onComplete, null) as suspend CoroutineScope.() -> Unit)
}
