/*
 * Passes BoardEventClear with the view model to BoardViewModel.runWithContext and awaits it.
 */
package app.viewmodel.coroutines

import app.events.BoardEventClear
import com.dranolio.ui.features.viewmodels.BoardViewModel

internal suspend fun boardEventClearTask(viewModel: BoardViewModel) {
    BoardViewModel.runWithContext(viewModel, BoardEventClear)
}
