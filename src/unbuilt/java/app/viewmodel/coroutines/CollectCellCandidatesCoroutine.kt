/*
 * Splits the given candidate values into those already placed in the selected cell's row or column
 * and those that are not. It then hands all three lists to the listener on the main dispatcher.
 */
package app.viewmodel.coroutines

import com.dranolio.feature.domain.model.sudoku_core.cell.CellRCV
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun collectCellCandidatesCoroutine(viewModel: BoardViewModel, cellValues: List<Int>, listener: (List<Int>, List<CellRCV>, List<Int>) -> Unit) {
    // Selected row and column are 1-based, so subtracting 1 gives array indexes; for example,
    // column 3 becomes index 2.
    val row = viewModel.board.selectedRow - 1
    val column = viewModel.board.selectedColumn - 1

    val cellValueListRedundant = mutableListOf<Int>()
    val cellRcvAbnormalList = mutableListOf<CellRCV>()
    val cellValueListNormal = mutableListOf<Int>()

    cellValueListRedundant.addAll(cellValues)

    // Walk the selected column and the selected row at the same time
    for (i in 0 until viewModel.board.size) {
        val cellV = viewModel.board.cells[i][column]
        // A cell counts if its kind is the value kind, or if it is the state kind carrying the
        // value flag.
        if (cellV.kind == CellValueKind.value.code() || (cellV.kind == CellStateKind.value.code() && cellV.flag == CellFlagKind.value.code())) {
            if (cellValues.contains(cellV.value)) {
                // The selected cell lies in both its row and column, so its value can be added
                // twice; this does not change the filter below.
                cellRcvAbnormalList.add(CellRCV(i, column, cellV.value, 0))
            }
        }
        val cellH = viewModel.board.cells[row][i]
        if (cellH.kind == CellValueKind.value.code() || (cellH.kind == CellStateKind.value.code() && cellH.flag == CellFlagKind.value.code())) {
            if (cellValues.contains(cellH.value)) {
                cellRcvAbnormalList.add(CellRCV(row, i, cellH.value, 0))
            }
        }
    }

    val cellValueListAbnormal = ArrayList(cellRcvAbnormalList.map { it.value })

    // Keep only the values that were not found in the row or column
    val filteredNormal = cellValueListRedundant.filterNot { it in cellValueListAbnormal }
    cellValueListNormal.addAll(filteredNormal)

    // The listener receives a copy of the full input, the conflicting cells and the remaining
    // values.
    withContext(Dispatchers.Main) {
        submitRatingHelper(listener, cellValueListRedundant, cellRcvAbnormalList, cellValueListNormal)
    }
}
