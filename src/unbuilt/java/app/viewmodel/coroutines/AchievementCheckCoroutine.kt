/*
 * Looks up the stored achievement for the filter and the board's type. If its id matches the
 * filter's id, it saves a record on the IO dispatcher, stamped with the date from s0_2.g().
 */
package app.viewmodel.coroutines

import androidx.lifecycle.s0_2
import com.dranolio.feature.domain.model.utils.MyDate
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import m3.AchievementInfo

private suspend fun BoardViewModel.checkAchievement(achievementFilter: AchievementInfo) {
    // A failed lookup leaves the whole function through the non-local return in onFailure, so
    // nothing is saved.
    val achievement = type.run {
        achievementUseCases.achievementRepository.getAchievement(
            achievementFilter, this
        ).fold(onSuccess = { it }, onFailure = { return })
    }
    // A result whose id differs from the filter's id is ignored.
    if (achievement.achievementId == achievementFilter.id) {
        val currentDate = s0_2.g()
        // Record again unless it was already recorded today with a positive value.
        if (currentDate != MyDate(
                    day = achievement.day,
                    month = achievement.month,
                    year = achievement.year
                )
            || (achievement.currentValue <= 0)
        ) withContext(Dispatchers.IO) {
            saveAchievementRecord(
                achiev = achievement, currentDate = currentDate, achievementFilter = achievementFilter
            )
        }
    }
}
