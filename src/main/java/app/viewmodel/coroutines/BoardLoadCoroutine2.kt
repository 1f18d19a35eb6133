/*
 * Loads the saved board for sudokuType and, if loading failed, calls onBoardLoadFailed and stops.
 * Otherwise it starts the game timer, copies the saved values into the view model, rebuilds the
 * matrix and refreshes the UI on the main thread. The flag-clearing delay is launched in the
 * caller's scope, so this function returns without waiting for it.
 */
package app.viewmodel.coroutines

import com.dranolio.feature.domain.model.sudoku_core.SudokuBoardConfig
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ResumeSource as ModeFlag
import mappers.mapToModel as toBoardSetup

internal suspend fun BoardViewModel.boardLoadCoroutine2(scope: CoroutineScope) {
    var sudokuBoard = this.dispatchers.boardStore.loadBoard(this.sudokuType)
    if (sudokuBoard.exceptionOrNull() != null) {
        onBoardLoadFailed()
        return
    }

    var sudokuBo2: SudokuBoardConfig = sudokuBoard.getOrThrow()
    launchWithCallback { startGameTimer() }
    this.savedState = sudokuBo2.savedState
    this.boardSetup = toBoardSetup(sudokuBo2.difficulty, sudokuType)
    this.timeSpent = sudokuBo2.timeSpent
    mistakesLive.value = sudokuBo2.mistakes
    scoreTracker.score.value = sudokuBo2.score
    this.mode2 = ModeFlag
    matrix.setSudokuType(sudokuType)
    matrix.reset()
    // Generation runs before the saved cells are assigned, so the saved cells replace the
    // generated ones.
    matrix.generate(boardSetup)
    matrix.cells = sudokuBo2.board
    isPerfectWin = sudokuBo2.perfectWin
    isPuzzleComplete = false
    isBoardLoaded = true
    statsId = sudokuBo2.statsId

    // No saved position: nothing selected
    hintPosition = sudokuBo2.hintPosition ?: CellRC(-1, -1)

    withContext(Dispatchers.Main) { refreshBoardUi() }
    scope.launch { clearFlagAfterDelayCoroutine() }
}
