package home

import model.DifficultyLevel

/** The saved game of one sudoku type as the Home screen lists it; empty when there is none. */
data class HomeLevel(
    val name: String = "",
    val time: String = "",
    val difficulty: DifficultyLevel? = null,
) {
    /** The level a new game of this type starts at from the menu: the saved game's, if any. */
    val current: DifficultyLevel? get() = difficulty
}
