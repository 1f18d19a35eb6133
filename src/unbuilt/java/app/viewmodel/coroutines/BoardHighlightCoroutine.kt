/*
 * Rebuilds the board's highlighted-cell list from the selected cell's value. When no valid cell is
 * selected, it instead shows the progress indicator at zero and refreshes the board session on the
 * main dispatcher.
 */
package app.viewmodel.coroutines

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun boardHighlightCoroutine(viewModel: BoardViewModel, context: Context) {
    viewModel.highlightedCells.clear()
    val board = viewModel.board
    // The selection is stored 1-based, so subtracting one gives array indices: row 1 maps to index
    // 0.
    val selectedRow = board.selectedRow - 1
    val selectedColumn = board.selectedColumn - 1
    val coordinateList: List<CellRC>? = if (!board.isValidCell(selectedRow, selectedColumn)) {
        null
    } else {
        val value = board.cells[selectedRow][selectedColumn].value
        val result = mutableListOf<CellRC>()
        // Scans the board row by row. The break stops each row at its first cell holding the
        // selected value, so at most one cell per row, board.size cells in all, is collected.
        for (row in 0 until board.size) {
            for (col in 0 until board.size) {
                if (board.cells[row][col].value == value) {
                    result += CellRC(row, col)
                    break
                }
            }
        }
        result.toList()
    }

    when (coordinateList) {
        null -> {
            val progressState = viewModel.progressState
            progressState.progress = 0.0f
            progressState.visible = true
            withContext(Dispatchers.Main) { RefreshBoardSession(viewModel) }
        }

        else -> {
            viewModel.highlightedCells.addAll(coordinateList)
            // The task is launched in the view model's scope and not awaited, so this function may
            // return before BoardLaunchTask completes.
            viewModel.viewModelScope.launch { BoardLaunchTask(viewModel, context) }
        }
    }
}
