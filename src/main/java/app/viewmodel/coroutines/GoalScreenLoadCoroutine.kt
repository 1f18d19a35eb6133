package app.viewmodel.coroutines

import app.board.SessionBoard
import com.dranolio.ui.features.viewmodels.GoalScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the goal screen launch tasks on the IO dispatcher and passes both callbacks straight
 * through.
 */
suspend fun GoalScreenLoadCoroutine(
    viewModel: GoalScreenViewModel,
    setupRequest: (SessionBoard) -> Unit,
    onShutdown: () -> Unit
) = withContext(Dispatchers.IO) {
    // The two launches of GoalScreenLaunchTasks: the saved path and the saved goal game.
    launch { goalScreenLoader(viewModel, setupRequest, onShutdown) }
    launch { viewModel.goalScreenLoad() }
}
