/*
 * Calls saveStats and, once it returns, loadSettings, both on this board view model.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel

internal suspend fun BoardViewModel.ResetBoardJob() {
    saveStats(BoardActionLambda(this, 4), ErrorLogHandler.INSTANCE)
    loadSettings()
}
