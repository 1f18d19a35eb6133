/*
 * Sends BoardRefreshSignal through the model.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel

suspend fun requestRefreshTask(model: BoardViewModel) {
    BoardViewModel.runWithContext(model, BoardRefreshSignal)
}
