package app.viewmodel.coroutines

import app.board.SudokuMatrix
import c3.WaveAnimation
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC
import com.dranolio.ui.features.viewmodels.BoardViewModel

// The names the board's job bodies use for BoardViewModel and SudokuMatrix members (issue 4).

val BoardViewModel.board: SudokuMatrix get() = sudokuMatrix
val BoardViewModel.fillAnimation: WaveAnimation get() = waveAnimation
val BoardViewModel.pendingCells: ArrayList<CellRC> get() = pendingAnimationCells

fun BoardViewModel.refreshBoardState() = refreshBoardLive.postValue(true)

/** Goes on with the next cell of the jumbo fill. */
fun BoardViewModel.moveSelection() = BoardViewModel.continueWaveAnimation(this)

suspend fun BoardViewModel.Companion.fetchStats(vm: BoardViewModel) = fetchStatsId(vm)

suspend fun BoardInitCoroutine2(vm: BoardViewModel) = boardInitCoroutine2(vm)

fun SudokuMatrix.setValue(row: Int, col: Int, value: Int) = setCellValue(row, col, value)

fun SudokuMatrix.setFlag(row: Int, col: Int, flag: Int) = setCellFlag(row, col, flag)

var WaveAnimation.finished: Boolean
    get() = isFinished
    set(value) {
        isFinished = value
    }
