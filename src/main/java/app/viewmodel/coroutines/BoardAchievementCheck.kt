/*
 * Runs boardAchievementUnlock on the IO dispatcher and suspends the caller until the lookup and
 * any save finish.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AchievementType

suspend fun boardAchievementCheck(viewModel: BoardViewModel, key: AchievementType) {
    withContext(Dispatchers.IO) { boardAchievementUnlock(viewModel, key) }
}
