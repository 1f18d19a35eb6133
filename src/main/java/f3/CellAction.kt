package f3

/**
 * One undo entry: the cell's [value] and [flag] before the action, where it was, which action
 * ([actionType], a Tier10..Tier14 code), the [points] it scored, and its lists before the action.
 */
data class CellAction(
    val value: Int,
    val flag: Int,
    val row: Int,
    val col: Int,
    val actionType: Int,
    val points: Int,
    val candidates: List<Int> = emptyList(),
    val pencilMarks: List<Int> = emptyList(),
)
