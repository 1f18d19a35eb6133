package app.achievement

import app.command.RepositoryCommand
import app.coroutine.AchievementRepository
import app.holder.RepositoryHolder

/**
 * The achievement use cases the view models get from app/di/SwitchingProvider case 0.
 */
class AchievementUseCases(
    val getAchievement: AchievementUseCase,
    holder: RepositoryHolder,
    val command: RepositoryCommand,
    val saveAchievement: AchievementUseCase,
) {
    val achievementRepository = holder.repository as AchievementRepository
}
