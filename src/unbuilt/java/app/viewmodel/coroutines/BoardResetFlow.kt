/*
 * Sends the BoardEventReset event to the view model through runWithContext.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import events.BoardEventReset

suspend fun boardResetFlow(viewModel: BoardViewModel) {
    viewModel.runWithContext(BoardEventReset)
}
