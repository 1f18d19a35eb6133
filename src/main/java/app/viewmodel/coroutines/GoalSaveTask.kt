package app.viewmodel.coroutines

import app.board.SessionBoard
import com.dranolio.feature.domain.model.sudoku_core.goal_game.GoalGraphPathData
import com.dranolio.ui.features.viewmodels.GoalScreenViewModel
import common.today
import kotlinx.coroutines.CoroutineScope
import model.NormalDifficulty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The builder fills a fresh SessionBoard on the caller's dispatcher; only the callback action is
 * moved to main.
 */
internal suspend fun goalSaveTask(viewModel: GoalScreenViewModel, action: () -> Unit, builder: (SessionBoard) -> Unit) {
    val goal = SessionBoard()
    builder.invoke(goal)
    // The fresh path is saved as today's for the chosen type, in place of a missing or corrupt one.
    val type = viewModel.uiState.value ?: NormalDifficulty
    viewModel.appSharedPrefUseCases.setGoalGraphPathData.solveGoalPath(GoalGraphPathData(goal.cells, today()), type)
    withContext(Dispatchers.Main, GoalScreenCallbackAction(viewModel, action, null) as suspend CoroutineScope.() -> Unit)
}
