/*
 * Animates one fill step, then either writes the next queued cell or finishes the board. It reads
 * and changes the fillAnimation, pendingCells and board state shared through BoardViewModel.
 */
package app.viewmodel.coroutines

import cellstate.CellFlagKind
import cellstate.CellStateKind
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.delay

// Runs the fill animation, then fills the next pending cell with its correct value
// or, when none are left, completes the board.
suspend fun boardCellFiller(viewModel: BoardViewModel) {
    // The loop always runs at least once. Starting from 0, each 25 ms tick adds 0.05, so it takes
    // about 20 ticks, roughly half a second.
    do {
        viewModel.fillAnimation.progress += 0.05f
        viewModel.refreshBoardState()
        delay(25L)
    } while (viewModel.fillAnimation.progress < 1.0f)

    if (viewModel.pendingCells.toList().isEmpty().not()) {
        val rc = viewModel.pendingCells.removeFirst()
        val cell = viewModel.board.cells[rc.row][rc.col]
        // Only editable cells get their correct value and the Solved flag. Other cells are still
        // removed from the queue.
        if (cell.propertyType == CellStateKind.Editable.value) {
            val correctValue = cell.correctValue
            val row = cell.rowLocation
            val col = cell.colLocation
            viewModel.board.setValue(row, col, correctValue)
            viewModel.board.setFlag(row, col, CellFlagKind.Solved.value)
        }
        // Resetting progress lets the next fill animation start again from zero.
        viewModel.fillAnimation.progress = 0.0f
        viewModel.fillAnimation.finished = true
        viewModel.moveSelection()
    } else {
        viewModel.fillAnimation.progress = 0.0f
        viewModel.fillAnimation.finished = true
        viewModel.refreshBoardState()
        viewModel.checkCompletion()
    }
}
