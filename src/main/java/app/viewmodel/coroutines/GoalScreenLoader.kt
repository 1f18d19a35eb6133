/*
 * Picks how the goal screen starts: it resumes the saved path for the current type or builds a new
 * one, and both branches end in onDone.
 */
package app.viewmodel.coroutines

import app.board.SessionBoard
import com.dranolio.feature.domain.model.sudoku_core.goal_game.GoalGraphPathData
import com.dranolio.ui.features.viewmodels.GoalScreenViewModel
import model.NormalDifficulty

/**
 * The first of GoalScreenLaunchTasks' two launches: the saved path of the chosen type goes to the
 * board and the completion check (goalPathJob); with none saved, or one that no longer reads
 * back, a fresh path is made and saved (goalSaveTask).
 */
internal suspend fun goalScreenLoader(viewModel: GoalScreenViewModel, configureBoard: (SessionBoard) -> Unit, onDone: () -> Unit) {
    // When uiState holds no difficulty yet, NormalDifficulty is used.
    val type = viewModel.uiState.value ?: NormalDifficulty
    val saved = viewModel.appSharedPrefUseCases.getGoalGraphData.getActivePlan(type).getOrNull() as GoalGraphPathData?
    if (saved != null) {
        goalPathJob(saved, configureBoard, viewModel, onDone)
    } else {
        goalSaveTask(viewModel, onDone, configureBoard)
    }
}
