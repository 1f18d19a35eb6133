/*
 * Passes BoardEventRetry with the view model to BoardViewModel.runWithContext and awaits it.
 */
package app.viewmodel.coroutines

import app.events.BoardEventRetry
import com.dranolio.ui.features.viewmodels.BoardViewModel

internal suspend fun boardEventRetryTask(viewModel: BoardViewModel) {
    BoardViewModel.runWithContext(viewModel, BoardEventRetry)
}
