/*
 * Wraps one repository held as Any; each method casts it to the repository type it needs, so
 * calling the other method throws rather than returning a failure.
 */
package app.command

import app.coroutine.AchievementRepository
import app.coroutine.ConsentRepository
import com.dranolio.feature.domain.model.database_entity.Achievement

/**
 * The one-call use case of a bundle, over the repository it is built with: saving an achievement
 * for AchievementRepository, reading whether GDPR applies for ConsentRepository (the two kinds of
 * the first commit's app.core2.MultiTarget that take these repositories).
 */
class RepositoryCommand(val repository: Any) {
    suspend fun saveAchievement(data: Achievement): Result<Unit> = (repository as AchievementRepository).save(data)

    /**
     * The Result is the repository's own, passed back without extra wrapping.
     */
    suspend fun collectSuspend(): Result<Boolean> = (repository as ConsentRepository).isGdprApplies()
}
