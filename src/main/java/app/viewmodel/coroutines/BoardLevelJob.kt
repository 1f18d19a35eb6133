/*
 * Runs checkAndAwardAchievement for the given level on the IO dispatcher and suspends until it
 * returns.
 */
package app.viewmodel.coroutines

import model.AchievementType
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardLevelJob(boardViewModel: BoardViewModel, level: AchievementType) {
    withContext(Dispatchers.IO) {
        boardViewModel.checkAndAwardAchievement(level)
    }
}
