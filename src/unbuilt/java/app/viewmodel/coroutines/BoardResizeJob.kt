/*
 * Stores the new cell size and gets whole column and row counts by dividing newColumns and newRows
 * by it and rounding up, then writes them into the matrix selection. If that grid fits the matrix
 * and differs from the stored hint position, it updates the grid size and hints, signals
 * shuffleFlow and refreshes the number pad. It emits on Main only when stateFlow reads true.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.ceil

suspend fun boardResizeJob(viewModel: BoardViewModel, newCellSize: Float, newColumns: Float, newRows: Float) {
    viewModel.cellSize = newCellSize
    // For example, 100f / 12f is about 8.33, which rounds up to 9.
    val totalColumns = ceil((newColumns / newCellSize).toDouble()).toInt()
    val totalRows = ceil((newRows / newCellSize).toDouble()).toInt()
    // A zero or negative count stops the job before any grid state changes, but after cellSize has
    // been set.
    if (totalColumns <= 0 || totalRows <= 0) return
    viewModel.sudokuMatrix.selectedRow = totalColumns
    viewModel.sudokuMatrix.selectedColumn = totalRows
    if (viewModel.sudokuMatrix.isInBounds(totalColumns - 1, totalRows - 1)) {
        if (viewModel.sudokuMatrix.hintRow != totalColumns || viewModel.sudokuMatrix.hintColumn != totalRows) {
            viewModel.gridColumns = totalColumns
            viewModel.gridRows = totalRows
            viewModel.sudokuMatrix.hintRow = totalColumns
            viewModel.sudokuMatrix.hintColumn = totalRows
            viewModel.shuffleFlow.i(true)
            BoardViewModel.updateNumPadEnabled(viewModel)
            if (viewModel.stateFlow.d() == true) {
                withContext(Dispatchers.Main) { BoardEmitAction(viewModel) }
            }
        }
    }
}
