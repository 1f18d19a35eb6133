/*
 * Turns one number entry into its outcome through a callback that re-creates itself with a fixed
 * mode. The check mode (any mode but 0 or 1) reads the selected cell. It then invokes a fresh mode
 * 0 or mode 1 callback synchronously on the calling thread. Mode 0 moves the rest of the step into
 * a coroutine. Mode 1 marks the cell, starts a redraw, counts the mistake and may show a notice,
 * all at once.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.viewModelScope
import app.board.SudokuMatrix as MatrixController
import cellstate.CellType
import com.dranolio.feature.domain.model.sudoku_core.cell.Cell
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.launch
import app.ads.AppSettings

/**
 * Handles a number entered into the selected cell.
 * [mode]: 0 = correct entry, 1 = wrong entry, anything else = check the selected cell first.
 */
internal class PlaceNumberCallback(
    val viewModel: BoardViewModel,
    private val number: Int,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        val action = this
        when (mode) {
            // A correct entry hands off to boardStepCoroutine in the view model scope.
            0 -> action.viewModel.viewModelScope.launch {
                boardStepCoroutine(action.viewModel, action.number)
            }
            1 -> {
                var boardModel = action.viewModel
                var matrix = boardModel.matrix
                // Selection is one-based, so one is subtracted to get the cell's row and column.
                boardModel.updateCell(matrix.selectedRow-1,matrix.selectedColumn-1,action.number, CellType.ERROR.id)
                // A wrong entry ends the perfect win.
                if (boardModel.isPerfectWin) boardModel.isPerfectWin = false
                boardModel.viewModelScope.launch(block = { boardModel.handleWrongMove() })
                // The count is read from mistakes but written through mistakesLive.postValue, so
                // observers get it later on the main thread; a count of 2 is posted as 3.
                var mistakes = boardModel.mistakeCount
                // A missing mistake count is treated as zero, so the first mistake posts 1.
                var current = mistakes.value?:0;
                var updated = current+1;
                boardModel.mistakesLive.postValue(updated)
                val showErrors = AppSettings.showErrorsLive.value;
                // Only an explicit true shows the notice; null counts as off.
                val shouldShow = (showErrors == true)
                if (shouldShow) {
                    boardModel.showMessage(AppSettings.theme.errorNoticeId, "Sorry, You\'re wrong.")
                }
            }
            else -> {
                var boardModel = action.viewModel
                var matrix: MatrixController = boardModel.matrix
                // Both outcomes are built up front with the same number; only one is invoked,
                // directly and on this thread.
                var correctMove = PlaceNumberCallback(boardModel, action.number, 0)
                var wrongMove = PlaceNumberCallback(boardModel, action.number, 1)
                // An ungenerated board always takes the wrong-entry path.
                if(!matrix.generated) wrongMove.invoke() else {
                    var row = matrix.selectedRow-1;
                    var col = matrix.selectedColumn-1;
                    // A selection outside the grid also counts as a wrong entry.
                    if(matrix.checkBounds(row, col)) {
                        // For example, a selection of row 1, column 9 reads cells[0][8].
                        var cell: Cell = matrix.cells[row][col];
                        // Correctness is judged by comparing the cell's stored value with its
                        // correct value.
                        var isCorrect = (cell.value == cell.correctValue);
                        // The outcome depends only on what the cell holds when this runs, whatever
                        // number is; number just travels on to the chosen callback.
                        if(isCorrect) correctMove.invoke() else wrongMove.invoke()
                    } else wrongMove.invoke()
                }
            }
        }

    }
}
