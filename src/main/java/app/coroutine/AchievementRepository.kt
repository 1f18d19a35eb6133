/*
 * Runs achievement reads and writes through Room's coroutine executor on the database the DAO
 * exposes as first, turning any exception into a failed Result after printing its stack trace, so
 * callers check the Result instead of catching.
 */
package app.coroutine

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import app.ads2.AchievementDao
import app.ads2.AchievementWriteTask
import com.dranolio.feature.domain.model.database_entity.Achievement
import model.SudokuType
import java.util.concurrent.Callable

/**
 * Reads and writes achievement rows; like the other repositories it returns failures instead of
 * throwing.
 */
class AchievementRepository(private val dao: AchievementDao) {

    /** The row of one achievement on one board size; a missing row is a failure. */
    suspend fun getAchievement(achievementId: Int, type: SudokuType): Result<Achievement> = try {
        // Not in a transaction, and given a fresh cancellation signal so that cancelling the
        // coroutine can cancel the running query.
        val achievement = CoroutinesRoom.execute(dao.first, false, CancellationSignal(), Callable { dao.get(achievementId, type.id) })
        if (achievement != null) Result.success(achievement) else Result.failure(NoSuchElementException())
    } catch (e: Exception) { e.printStackTrace(); Result.failure(e) }

    /** Inserts a row that has no id yet (AchievementWriteTask 0) and updates one that has (1). */
    suspend fun save(achievement: Achievement): Result<Unit> = try {
        val task = if (achievement.id == null) 0 else 1
        // true runs the insert or update inside a transaction; an exception from it ends in the
        // catch below as a failure, never a success.
        CoroutinesRoom.execute(dao.first, true, AchievementWriteTask(dao, achievement, task))
        Result.success(Unit)
    } catch (e: Exception) { e.printStackTrace(); Result.failure(e) }
}
