/*
 * Wraps the repository's two achievement calls. The first execute reads one achievement by id and
 * board type, and the second saves one; each returns the repository's Result unchanged.
 */
package app.achievement

import app.coroutine.AchievementRepository
import com.dranolio.feature.domain.model.database_entity.Achievement
import model.SudokuType

/**
 * An achievement use case over [repository]; [kind] 0 reads one achievement and 1 saves one.
 */
class AchievementUseCase(val repository: AchievementRepository, val kind: Int) {
    suspend fun execute(achievementId: Int, type: SudokuType): Result<Achievement> =
        repository.getAchievement(achievementId, type)

    suspend fun execute(achievement: Achievement): Result<Unit> = repository.save(achievement)
}
