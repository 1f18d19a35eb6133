/*
 * Loads DefaultConfig, increments sessionCounter and then calls refreshData, in that order, inside
 * the calling coroutine.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.HomeScreenViewModel
import model.DefaultConfig

internal suspend fun HomeScreenViewModel.incrementCounterCoroutine() {
    loadConfig(DefaultConfig)
    sessionCounter++
    refreshData()
}
