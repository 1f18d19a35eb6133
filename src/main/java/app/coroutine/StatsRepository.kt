/*
 * Runs fixed SQL against the stats table through Room and returns each outcome as a Result. Each
 * read binds its level, completion flag and puzzle type id into a RoomSQLiteQuery. It then runs
 * the query with CoroutinesRoom.execute outside a transaction and casts whatever the StatsLoader
 * returns to the type that query produces. Writes run a StatsWriteTask inside a transaction
 * instead. Every method catches Exception, prints it and returns it as a failure.
 */
package app.coroutine

import android.os.CancellationSignal
import com.dranolio.feature.domain.model.database_entity.Stats
import com.dranolio.feature.domain.model.intermediate.AllTimeBestScore
import com.dranolio.feature.domain.model.intermediate.StatsCalculated
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.ads2.StatsDao
import app.ads2.StatsLoader
import app.ads2.StatsWriteTask
import model.DifficultyLevel
import model.SudokuType

class StatsRepository(private val dao: StatsDao) {

    suspend fun getAllTimeBestScore(level: DifficultyLevel, type: SudokuType): Result<AllTimeBestScore?> = try {
        val sql = "SELECT MAX(game_score) AS allTimeBestScore FROM stats WHERE game_stats_level = ? AND sudoku_id = ?"
        // The argument count given to acquire must match the two placeholders. bindLong indices
        // start at 1, so the level fills the first placeholder and the type id the second.
        val statement = RoomSQLiteQuery.acquire(sql, 2).apply {
            bindLong(1, level.value.toLong())
            bindLong(2, type.id.toLong())
        }
        // The false argument runs the read outside a transaction. A null loader result is returned
        // as success(null), not as a failure.
        Result.success(CoroutinesRoom.execute(dao.db, false, CancellationSignal(), StatsLoader(dao, statement, 3)) as AllTimeBestScore?)
    } catch (e: Exception) { e.printStackTrace(); Result.failure(e) }

    /**
     * Unlike the other reads, level and completed are raw Ints and are bound exactly as given, so
     * the caller must pass the stored numeric values.
     */
    suspend fun getStatsCalculated(level: Int, completed: Int, type: SudokuType): Result<StatsCalculated?> = try {
        // An aggregate with no GROUP BY always yields one row, even when no game matches; COUNT is
        // then 0 and the other columns are NULL.
        val sql = "SELECT COUNT(*) AS totalCompleted, MAX(time) AS maxTime, MIN(time) AS minTime,AVG(time) AS avgTime,SUM(time) AS totalTime,SUM(game_perfect_win) AS perfectWins,SUM(game_score) AS totalScore,MIN(game_score) AS minScore,MAX(game_score) AS maxScore,AVG(game_score) AS avgScore FROM stats WHERE game_stats_level = ? AND game_completed = ? AND sudoku_id = ?"
        val statement = RoomSQLiteQuery.acquire(sql, 3).apply {
            bindLong(1, level.toLong())
            bindLong(2, completed.toLong())
            bindLong(3, type.id.toLong())
        }
        val calculated = CoroutinesRoom.execute(dao.db, false, CancellationSignal(), StatsLoader(dao, statement, 1)) as StatsCalculated?
        if (calculated != null) Result.success(calculated) else Result.failure(NullPointerException())
    } catch (e: Exception) { e.printStackTrace(); Result.failure(e) }

    suspend fun getLatestStats(): Result<Stats?> = try {
        // The highest id counts as the latest row. On an empty table the loader gives null, which
        // becomes a failure below.
        val sql = "SELECT * FROM stats ORDER BY id DESC LIMIT 1"
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        val latest = CoroutinesRoom.execute(dao.db, false, CancellationSignal(), StatsLoader(dao, statement, 0)) as Stats?
        if (latest != null) Result.success(latest) else Result.failure(NullPointerException())
    } catch (e: Exception) { e.printStackTrace(); Result.failure(e) }

    /** The latest finished game of a level and type by its date (then id); null with none. */
    suspend fun getLastCompletedStats(level: DifficultyLevel, type: SudokuType): Result<Stats?> = try {
        val sql = "SELECT * FROM stats WHERE game_stats_level = ? AND game_completed = 1 AND sudoku_id = ? ORDER BY year DESC, month DESC, day DESC, id DESC LIMIT 1"
        val statement = RoomSQLiteQuery.acquire(sql, 2).apply {
            bindLong(1, level.value.toLong())
            bindLong(2, type.id.toLong())
        }
        Result.success(CoroutinesRoom.execute(dao.db, false, CancellationSignal(), StatsLoader(dao, statement, 0)) as Stats?)
    } catch (e: Exception) { e.printStackTrace(); Result.failure(e) }

    suspend fun getCompletedGameDates(level: DifficultyLevel, type: SudokuType): Result<List<*>?> = try {
        // There is no DISTINCT, so two games finished on the same day give two rows.
        val sql = "SELECT day, month, year, game_perfect_win AS perfectWins FROM stats WHERE game_stats_level = ? AND game_completed = 1 AND sudoku_id = ?"
        val statement = RoomSQLiteQuery.acquire(sql, 2).apply {
            bindLong(1, level.value.toLong())
            bindLong(2, type.id.toLong())
        }
        // The element type of the list is not checked here; it is whatever the loader built for
        // index 2.
        Result.success(CoroutinesRoom.execute(dao.db, false, CancellationSignal(), StatsLoader(dao, statement, 2)) as List<*>?)
    } catch (e: Exception) { e.printStackTrace(); Result.failure(e) }

    /**
     * The true argument runs the write inside a transaction. The integer given to StatsWriteTask
     * is 0 here and 1 in updateStats, and that is the only difference between the two methods.
     */
    suspend fun insertStats(stats: Stats): Result<Unit> = try { CoroutinesRoom.execute(dao.db, true, StatsWriteTask(dao, stats, 0)); Result.success(Unit) } catch (e: Exception) { e.printStackTrace(); Result.failure(e) }
    suspend fun updateStats(stats: Stats): Result<Unit> = try { CoroutinesRoom.execute(dao.db, true, StatsWriteTask(dao, stats, 1)); Result.success(Unit) } catch (e: Exception) { e.printStackTrace(); Result.failure(e) }
}
