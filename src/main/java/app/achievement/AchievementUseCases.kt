/*
 * Groups the achievement use cases and builds progress updates on top of them. getAchievements
 * reads through getAchievement. recordAchievement reads a row, lets the caller compute a new
 * value, derives the limits from the target list and writes through saveAchievement.
 */
package app.achievement

import app.command.RepositoryCommand
import app.coroutine.AchievementRepository
import app.holder.RepositoryHolder
import com.dranolio.feature.domain.model.database_entity.Achievement
import common.today
import model.AchievementType
import model.SudokuType

/**
 * The achievement use cases the view models get from app/di/SwitchingProvider case 0.
 */
class AchievementUseCases(
    val getAchievement: AchievementUseCase,
    holder: RepositoryHolder,
    val command: RepositoryCommand,
    val saveAchievement: AchievementUseCase,
) {
    /**
     * A hard cast: if the holder's repository is of another type, building this class throws
     * ClassCastException.
     */
    val achievementRepository = holder.repository as AchievementRepository

    // Achievements screen and unlocking

    /** The stored row of [query] on the [type] board; a missing row is a failure (shown locked). */
    suspend fun getAchievements(query: AchievementType, type: SudokuType): Result<Achievement> =
        getAchievement.execute(query.id, type)

    /**
     * Records progress of [query] on the [type] board. [progress] gets the stored row, or a new one
     * with value 0 and no date when none is stored yet, and returns the new value, or null to leave
     * the row as it is. The row is saved with that value, today's date and, as limits, the screen's
     * targets around the value (5, 10, 25, 50, 75, 100). Gives the saved row, or null if skipped.
     */
    suspend fun recordAchievement(
        query: AchievementType,
        type: SudokuType,
        progress: (Achievement) -> Int?,
    ): Result<Achievement?> {
        // Any failed read falls back to a fresh row, not only a missing one.
        val stored = getAchievements(query, type).getOrNull()
            ?: Achievement(null, query.id, 0, 0, ACHIEVEMENT_TARGETS.first(), 0, 0, 0, type.id)
        val value = progress(stored) ?: return Result.success(null)
        val date = today()
        // Example: value 30 gives lowerLimit 25 and higherLimit 50; value 3 gives 0 and 5; value
        // 100 or more gives 100 and 100, because no target exceeds it.
        val row = stored.copy(
            currentValue = value,
            lowerLimit = ACHIEVEMENT_TARGETS.lastOrNull { it <= value } ?: 0,
            higherLimit = ACHIEVEMENT_TARGETS.firstOrNull { it > value } ?: ACHIEVEMENT_TARGETS.last(),
            day = date.day,
            month = date.month,
            year = date.year,
        )
        // On success this yields the row built here, not a reread; a failed save passes its
        // failure through.
        return saveAchievement.execute(row).map { row }
    }

    private companion object {
        val ACHIEVEMENT_TARGETS = listOf(5, 10, 25, 50, 75, 100)
    }
}
