/*
 * Hands ActionRunner.runAction a BoardActionLambda built from the view model and 13.
 */
package app.viewmodel.coroutines

import app.board.ActionRunner
import com.dranolio.ui.features.viewmodels.BoardViewModel

internal suspend fun boardDelayedActionTask(viewModel: BoardViewModel) {
    ActionRunner.runAction(BoardActionLambda(viewModel, 13))
}
