/*
 * Runs one of two repository queries for a level and type, picked by the kind fixed at
 * construction; any kind other than 0 runs the dates query, and the untyped Result leaves callers
 * to cast.
 */
package app.level

import app.coroutine.StatsRepository
import model.DifficultyLevel
import model.SudokuType

/**
 * A per-level stats query: [kind] 0 the all-time best score, 1 the completed games' dates for the
 * win streak.
 */
class LevelQueryFactory(val repository: StatsRepository, val kind: Int) {
    suspend operator fun invoke(level: DifficultyLevel, type: SudokuType): Result<Any?> = when (kind) {
        0 -> repository.getAllTimeBestScore(level, type)
        else -> repository.getCompletedGameDates(level, type)
    }
}
