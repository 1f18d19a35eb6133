/*
 * Picks an achievement type from the board's level code and loads that achievement for the sudoku
 * type. When the loaded record matches that type, it logs the attempt and passes it to
 * achievementUnlockCoroutine on the IO dispatcher, unless the record already has a positive value
 * dated the same day as dmy. A failed or null load ends the check with no log and no unlock.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.s0_2
import com.dranolio.feature.domain.model.utils.MyDate
import com.dranolio.ui.features.viewmodels.BoardViewModel
import c7.Checks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import m3.AchievementType
import m3.EasyAchievement
import m3.ExpertAchievement
import m3.HardAchievement
import m3.LegendAchievement
import m3.LightAchievement
import m3.MediumAchievement
import t2.Logger

suspend fun achievementCheck(viewModel: BoardViewModel){
    // Checking achievements.
    var achievementTypeToUpdate: AchievementType = EasyAchievement
    // Only codes 10, 12, 13, 14 and 16 change the type; any other code, including 11 or 15, keeps
    // EasyAchievement.
    when (viewModel.level.code) {
        10->achievementTypeToUpdate = LightAchievement
        12->achievementTypeToUpdate = MediumAchievement
        13->achievementTypeToUpdate = HardAchievement
        14->achievementTypeToUpdate = ExpertAchievement
        16->achievementTypeToUpdate = LegendAchievement
    }

    // Fetch appropriate achievement.
    val achievement  = viewModel.achievementRepository.achievementLoader.loadAchievement(
        achievementTypeToUpdate, viewModel.sudokuType
    ).getOrNull() ?: return

    // A loaded record whose id differs from the chosen type's id is skipped entirely.
    if (achievement.achievementId == achievementTypeToUpdate.id){
        Logger.info(viewModel.tag, "Achievement time level: ${viewModel.level.time}")
        // These branches only log; the chosen type is not changed here.
        when (achievementTypeToUpdate) {
            is EasyAchievement->{
                Logger.info(viewModel.tag, "Easy achievement attempted.")
            }
            is MediumAchievement->{
                Logger.info(viewModel.tag, "Medium achievement attempted.")
            }
            is HardAchievement->{
                Logger.info(viewModel.tag, "Hard achievement attempted.")
            }
            is ExpertAchievement->{
                Logger.info(viewModel.tag, "Expert achievement attempted.")
            }
            is LegendAchievement->{
                Logger.info(viewModel.tag, "Legend achievement attempted.")
            }
            is LightAchievement->{
                Logger.info(viewModel.tag, "Light achievement attempted.")
            }
        }
        // Day month and year.
        val dmy = s0_2.g()
        // Proceed only if the stored achievement date differs from today or its current value is not positive.
        val sameDate = Checks.isSameDate(dmy, MyDate(achievement.day, achievement.month, achievement.year))
        if (!sameDate || achievement.currentValue <= 0){
            // The unlock receives the same dmy value that was compared, along with the record and
            // its type.
            withContext(Dispatchers.IO){
                achievementUnlockCoroutine(viewModel, achievement, dmy, achievementTypeToUpdate)
            }
        }
    }
}
