/*
 * Gives SelectedCellInsights' fields clearer names as read-only extension properties and adds a
 * copy that builds a new object. Each copy parameter defaults to the receiver's current field, so
 * only the arguments that are named change.
 */
package app.board

import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC

// The names the board view model uses for SelectedCellInsights' fields: the inspected
// cell, its candidates, the numbers missing from its row, column and box, and their intersections.

val SelectedCellInsights.cell: CellRC get() = sessionHintCell
val SelectedCellInsights.cellCandidates: List<Int> get() = sessionHintNumbers
val SelectedCellInsights.rowMissing: List<Int> get() = rowFilterNumbers
val SelectedCellInsights.columnMissing: List<Int> get() = colFilterNumbers
val SelectedCellInsights.boxMissing: List<Int> get() = boxFilterNumbers
val SelectedCellInsights.rowColumnCommon: List<Int> get() = rowColFilterNumbers
val SelectedCellInsights.rowBoxCommon: List<Int> get() = rowBoxFilterNumbers
val SelectedCellInsights.columnBoxCommon: List<Int> get() = colBoxFilterNumbers
val SelectedCellInsights.commonToAll: List<Int> get() = rowColBoxFilterNumbers

/**
 * The arguments go to the constructor by position, so they must follow its parameter order; eight
 * share the type List<Int>, so a swap would still compile. Example: copy(rowMissing = listOf(3,
 * 7)) keeps every field except rowFilterNumbers.
 */
fun SelectedCellInsights.copy(
    cell: CellRC = sessionHintCell,
    cellCandidates: List<Int> = sessionHintNumbers,
    rowMissing: List<Int> = rowFilterNumbers,
    columnMissing: List<Int> = colFilterNumbers,
    boxMissing: List<Int> = boxFilterNumbers,
    rowColumnCommon: List<Int> = rowColFilterNumbers,
    rowBoxCommon: List<Int> = rowBoxFilterNumbers,
    columnBoxCommon: List<Int> = colBoxFilterNumbers,
    commonToAll: List<Int> = rowColBoxFilterNumbers,
): SelectedCellInsights = SelectedCellInsights(
    cell, cellCandidates, rowMissing, columnMissing, boxMissing,
    rowColumnCommon, rowBoxCommon, columnBoxCommon, commonToAll,
)
