package events

import model.DifficultyLevel
import model.SudokuType

/** What the Stats screen sends to StatsViewModel.onAction. */
sealed class StatsAction

/** The sudoku type picked with the type buttons. */
class LevelSelected(val level: SudokuType) : StatsAction()

/** The level whose page is shown. */
class DifficultyChanged(val difficulty: DifficultyLevel) : StatsAction()
