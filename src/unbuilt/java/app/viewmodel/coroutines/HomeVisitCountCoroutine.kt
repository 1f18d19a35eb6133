/*
 * Loads the intermediate kid-difficulty config, raises the session counter by one, then refreshes
 * the data.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.HomeScreenViewModel
import app.achievements.KidDifficulty

suspend fun homeVisitCountCoroutine(viewModel: HomeScreenViewModel) {
    viewModel.loadConfig(KidDifficulty.INTERMEDIATE)
    ++viewModel.sessionCounter
    viewModel.refreshData()
}
