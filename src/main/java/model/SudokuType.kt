package model

/**
 * The board size of a game; [id] is what the stats and achievement rows store as sudoku_id.
 */
sealed class SudokuType(val id: Int) {
    // Board: the placements BoardViewModel's goal mode (ShowGoalEvent, which no screen sends) allows.
    // A game of the goal path is not in goal mode: its saveMode (SetGameTypeEvent) saves it to the path, uncapped.
    val goalCount: Int get() = 21

    // Board screen: the cells of a row (BoardTooltip).
    @JvmField val size: Int = when (id) {
        10 -> 6
        30 -> 16
        else -> 9
    }
}

/** The 6x6 board. */
object KidDifficulty : SudokuType(10)

/** The 9x9 board. */
object NormalDifficulty : SudokuType(20)

/** The 16x16 board. */
object GiantDifficulty : SudokuType(30)
