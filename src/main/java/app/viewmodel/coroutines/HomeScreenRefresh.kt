/*
 * Loads the normal difficulty config, bumps the session counter, then refreshes the home screen
 * data.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.HomeScreenViewModel
import model.NormalDifficulty

suspend fun homeScreenRefresh(viewModel: HomeScreenViewModel){
    viewModel.loadConfig(NormalDifficulty)
    viewModel.sessionCounter++
    viewModel.refreshData()
}
