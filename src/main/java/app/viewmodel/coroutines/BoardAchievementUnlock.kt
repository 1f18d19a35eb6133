package app.viewmodel.coroutines

import com.dranolio.feature.domain.model.database_entity.Achievement
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AchievementType

// Saves the achievement only when the lookup succeeded, it matches the key and has no progress yet.
suspend fun boardAchievementUnlock(viewModel: BoardViewModel, key: AchievementType) {
    val result = viewModel.achievementUseCases.getAchievement.execute(key, viewModel.sudokuType)
    // A failed lookup skips the save silently instead of throwing.
    if (result.exceptionOrNull() == null) {
        val achievement = result.getOrThrow() as Achievement
        // Progress above zero means already unlocked, so saving again is skipped.
        if (achievement.typeId == key.id && achievement.progress <= 0) {
            withContext(Dispatchers.IO) { saveAchievementCoroutine(viewModel, achievement, key) }
        }
    }
}
