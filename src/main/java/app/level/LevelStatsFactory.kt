/*
 * Forwards stats reads to the repository without transforming the results.
 */
package app.level

import app.coroutine.StatsRepository
import com.dranolio.feature.domain.model.database_entity.Stats
import com.dranolio.feature.domain.model.intermediate.StatsCalculated
import app.model.StatsRange
import com.dranolio.feature.domain.model.database_entity.Stats as StatsRow
import model.DifficultyLevel
import model.SudokuType

/**
 * Stats reads: [get] the latest row (kind 0), [invoke] the totals and averages of a level (kind 1).
 */
class LevelStatsFactory(val repository: StatsRepository, val kind: Int) {
    /**
     * Ignores kind and takes no level: it always asks for the single latest Stats row.
     */
    suspend fun get(): Result<Stats?> = repository.getLatestStats()

    /**
     * Takes level and completed as raw ints; the range overload passes level.value and
     * range.completed into the same query, so StatsRange.DEFAULT means completed 1.
     */
    suspend operator fun invoke(level: Int, completed: Int, type: SudokuType): Result<StatsCalculated?> =
        repository.getStatsCalculated(level, completed, type)

    /** The totals and averages of a level over the games of [range]. */
    suspend operator fun invoke(level: DifficultyLevel, type: SudokuType, range: StatsRange): Result<StatsCalculated?> =
        repository.getStatsCalculated(level.value, range.completed, type)

    /** The latest finished game of a level, by its date. */
    suspend fun last(level: DifficultyLevel, type: SudokuType): Result<StatsRow?> =
        repository.getLastCompletedStats(level, type)
}
