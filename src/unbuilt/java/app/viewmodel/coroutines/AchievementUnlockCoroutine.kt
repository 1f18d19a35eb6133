/*
 * Saves one more step of progress on an achievement for the current board, stamps it with the
 * given date, then logs which difficulty tier the achievement type belongs to.
 */
package app.viewmodel.coroutines

import com.dranolio.feature.domain.model.database_entity.Achievement
import com.dranolio.feature.domain.model.utils.MyDate
import com.dranolio.ui.features.viewmodels.BoardViewModel
import app.achievements.AchievementType
import app.achievements.EasyAchievement
import app.achievements.MediumAchievement
import app.achievements.HardAchievement
import app.achievements.ExpertAchievement
import app.achievements.LegendAchievement
import app.achievements.LightAchievement

suspend fun achievementUnlockCoroutine(
    viewModel: BoardViewModel,
    achievement: Achievement,
    date: MyDate,
    achievementType: AchievementType
) {
    // Saves a new Achievement built from the passed one. A null id becomes -1 and currentValue
    // rises by one, so 4 becomes 5. The limits and achievementId are copied, while the date fields
    // and the current sudoku id replace the stored ones.
    val saved = viewModel.useCases.achievementRepository.save(
        Achievement(
            id = achievement.id ?: -1,
            achievementId = achievement.achievementId,
            currentValue = achievement.currentValue + 1,
            lowerLimit = achievement.lowerLimit,
            higherLimit = achievement.higherLimit,
            achievedOnDay = date.day,
            achievedOnMonth = date.month,
            achievedOnYear = date.year,
            sudokuId = viewModel.currentSudoku.id
        )
    )
    // Only the log line depends on the type; the save above runs the same way for every tier.
    when (achievementType) {
        is EasyAchievement ->
            viewModel.logger.info("Easy achievement done.")

        is MediumAchievement ->
            viewModel.logger.info("Medium achievement done.")

        is HardAchievement ->
            viewModel.logger.info("Hard achievement done.")

        is ExpertAchievement ->
            viewModel.logger.info("Expert achievement done.")

        is LegendAchievement ->
            viewModel.logger.info("Legend achievement done.")

        is LightAchievement ->
            viewModel.logger.info("Light achievement done.")
    }
}
