/*
 * Recomputes the goal path for the current Sudoku type, clears the first text and marks the update
 * done, then builds the matrix.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.navigation.goal_screen.SessionCell
import com.dranolio.ui.features.viewmodels.GoalScreenViewModel
import model.SudokuType
import model.NormalDifficulty
import states.GoalUpdateDone

suspend fun goalScreenUpdateTask(
    model: GoalScreenViewModel,
    onDone: (List<SessionCell>) -> Unit,
    onResult: () -> Unit,
) {
    // A null state falls back to NormalDifficulty, so the path is always solved for some type.
    val type = (model.uiState.value as SudokuType?) ?: NormalDifficulty
    model.appSharedPrefUseCases.setGoalGraphPathData.solveGoalPath(null, type)
    model.mutableFirstText.value = ""
    model.mutableStatus.value = GoalUpdateDone
    // Runs last, after the status is set, and receives both callbacks.
    model.prepareMatrix(onResult, onDone)
}
