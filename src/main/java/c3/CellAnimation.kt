/*
 * Holds the mutable state of the board's two cell animations, which the view model writes and the
 * board view reads.
 */
package c3

import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC

/**
 * The light that runs over a row, column or box the player has just completed: [progress] is the
 * index, as it grows, of the cell in [cells] being lit. The board view reads it as its scan position.
 */
class CellAnimation {
    var progress = 0f
    val position: Float get() = progress
    var cells: List<CellRC> = emptyList()
    /**
     * Starts true, so a new animation counts as idle until something sets it false.
     */
    var isFinished = true

    fun reset() {
        progress = 0f
        cells = emptyList()
        isFinished = true
    }
}

/** The number that flies into [target] during a jumbo fill; [progress] runs from 0 to 1. */
class WaveAnimation {
    /**
     * (-1, -1) lies outside the grid, so a new wave points at no cell.
     */
    var target = CellRC(-1, -1)
    var progress = 0f
    var isFinished = true

    // Board: the view model's name for the cell the wave starts from.
    var origin: CellRC
        get() = target
        set(value) {
            target = value
        }
}
