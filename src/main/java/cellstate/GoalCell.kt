/*
 * Gives the goal graph its property and status codes and the numbering of its playable nodes. Each
 * code's kind is the object itself, so reading kind yields the same instance.
 */
package cellstate

import flags.CellFlagValue

// The codes a goal-path cell (SessionCell) stores. The goal graph reads each through `kind`.

/** A goal cell's property: an empty slot of the 9x18 grid, never drawn. */
object BlankCellType : CellFlagValue(0, 0, 0) {
    @JvmField val kind = this
}

/** A goal cell's property: a node of the path (61 on the grid). */
object PlayableCellType : CellFlagValue(1, 0, 0) {
    @JvmField val kind = this
}

/** A goal node's status: not reached yet. */
object UnsetCellStatus : CellFlagValue(0, 0, 0) {
    @JvmField val kind = this
}

/** A goal node's status: the active node, the next session to play. */
object StartCellStatus : CellFlagValue(1, 0, 0) {
    @JvmField val kind = this
}

/** A goal node's status: its session was won. */
object CompletedCellStatus : CellFlagValue(2, 0, 0) {
    @JvmField val kind = this
}

/**
 * Numbers the 61 playable cells of the goal graph in board order (row by row, left to right):
 * 1..61, so each of the 21 pivot values SessionBoard ranks finds exactly one cell.
 */
class SequenceGenerator {
    /**
     * Index i holds i+1: values[0] is 1 and values[60] is 61.
     */
    @JvmField val values: IntArray = IntArray(61) { it + 1 }
}
