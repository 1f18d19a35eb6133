package app.viewmodel.coroutines

import com.dranolio.feature.domain.model.sudoku_core.SudokuBoardConfig
import com.dranolio.ui.features.viewmodels.GoalScreenViewModel
import model.DifficultyLevel
import preferences.UserPreferenceImpl
import util.toDifficultyLevel

/**
 * Loads the board for the selected difficulty, defaulting to NORMAL when none is chosen, and fills
 * selectedGoal and currentText from it.
 */
internal suspend fun GoalScreenViewModel.goalScreenLoad() {
    val selectedDifficulty = uiState.value ?: DifficultyLevel.NORMAL
    val purchaseStageDispatcher = appSharedPrefUseCases.stageDispatcher

    purchaseStageDispatcher.runStage(selectedDifficulty)
        .onSuccess { themeState ->
            val board = themeState as SudokuBoardConfig
            selectedGoal = board.difficultyLevel.toDifficultyLevel(uiState.value ?: DifficultyLevel.NORMAL)

            // Set only on success; a failed stage leaves isSubmitting false.
            isSubmitting = true

            val difficulty =
                uiState.value ?: DifficultyLevel.NORMAL

            // Label is the difficulty text, a bullet, then the formatted board time.
            currentText = board.difficultyLevel
                .toDifficultyLevel(difficulty).text +
                    " • ${UserPreferenceImpl.formatTime(board.time)}"
        }.onFailure {
            isSubmitting = false
        }
}
