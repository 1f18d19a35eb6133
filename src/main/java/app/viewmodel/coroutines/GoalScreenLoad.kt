/*
 * Loads the saved goal session for the current difficulty. On success it fills in the view model's
 * selected goal, its submitting flag and a caption made of the difficulty label and a time. On
 * failure it only clears the submitting flag.
 */
package app.viewmodel.coroutines

import com.dranolio.feature.domain.model.sudoku_core.SudokuBoardConfig
import com.dranolio.ui.features.viewmodels.GoalScreenViewModel
import common.millisToTimeString
import mappers.mapToModel
import model.NormalDifficulty

internal suspend fun GoalScreenViewModel.goalScreenLoad() {
    val selectedDifficulty = uiState.value ?: NormalDifficulty
    val purchaseStageDispatcher = appSharedPrefUseCases.getLastSavedGoalGameSession

    purchaseStageDispatcher.getActivePlan(selectedDifficulty)
        .onSuccess { themeState ->
            val board = themeState as SudokuBoardConfig
            selectedGoal = mapToModel(board.difficultyLevel, uiState.value ?: NormalDifficulty)

            isSubmitting = true

            val difficulty =
                uiState.value ?: NormalDifficulty

            // board.time is multiplied by 1000 before it is formatted, so it is treated as
            // seconds: 90 becomes 90000 ms.
            currentText = mapToModel(board.difficultyLevel, difficulty).label +
                    " • ${millisToTimeString(board.time * 1000)}"
        }.onFailure {
            isSubmitting = false
        }
}
