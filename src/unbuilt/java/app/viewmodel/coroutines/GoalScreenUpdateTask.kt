package app.viewmodel.coroutines

import app.core2.Callback
import app.core2.OneArgFunction
import com.dranolio.ui.features.viewmodels.GoalScreenViewModel
import com.dranolio.feature.domain.model.sudoku_core.SudokuType
import com.dranolio.feature.domain.model.sudoku_core.NormalDifficulty

suspend fun goalScreenUpdateTask(
    model: GoalScreenViewModel,
    onDone: OneArgFunction,
    onResult: Callback,
) {
    // A missing or null UI state falls back to NormalDifficulty.
    val type = (model.uiState.value as SudokuType?) ?: NormalDifficulty
    model.dispatchers.solverDispatcher.solveGoalPath(null, type)
    // The text is cleared and the status set only after solving returns.
    model.mutableFirstText.value = ""
    model.mutableStatus.value = GoalUpdateDone
    // The matrix is prepared last, after the done status is published.
    model.prepareMatrix(onResult, onDone)
}
