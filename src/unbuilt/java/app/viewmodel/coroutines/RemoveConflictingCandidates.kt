/*
 * Removes from candidates every value already held in the selected cell's block, then passes the
 * same modified list to the callback on the main thread.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import f3.CellFlagKind
import f3.CellStateKind
import f3.CellValueKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeConflictingCandidates(viewModel: BoardViewModel,
    candidates: MutableList<Int>,
    callback: (List<Int>) -> Unit
){
    val board = viewModel.board
    val blockSize = board.blockSize
    val size = board.size
    // The selection is 1-based; subtracting one gives array indices.
    val row = board.selectedRow - 1
    val col = board.selectedColumn - 1
    var startRow: Int; var startCol: Int; var endRow: Int; var endCol: Int

    // Rounds down to the block's first row: with blockSize 3, row 4 gives rows 3 to 5.
    startRow = row / blockSize * blockSize
    endRow = startRow + blockSize
    // On 6x6 boards a block spans size / blockSize columns.
    if (size == 6){
        // With blockSize 2, subGroup is 3, so column 4 scans columns 3 to 5.
        val subGroup = size / blockSize
        startCol = col / subGroup * subGroup
        endCol = startCol + subGroup
    } else {
        startCol = col / blockSize * blockSize
        endCol = startCol + blockSize
    }

    for (i in startRow until endRow){
        for (j in startCol until endCol){
            if (viewModel.isOutOfBounds(i, j)) continue
            val cell = viewModel.board.cells[i][j]
            // Value cells always drop their number, and state cells only when their validity
            // matches the flag code; each remove drops one occurrence.
            when (cell.propertyType){
                CellValueKind.code()->{
                    candidates.remove(cell.value)
                }
                CellStateKind.code()->{
                    if (cell.validity == CellFlagKind.code()){
                        candidates.remove(cell.value)
                    }
                }
            }
        }
    }
    withContext(Dispatchers.Main){
        invokeListenerCallback(callback, candidates)
    }
}
