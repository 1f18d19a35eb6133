/*
 * Cancels the hint job and hides the dialog, then sends BoardEventRetry through runWithContext.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import events.BoardEventRetry

suspend fun boardRestartFlow(viewModel: BoardViewModel) {
    viewModel.cancelHintJob()
    viewModel.dialogVisible.set(false)
    viewModel.runWithContext(BoardEventRetry)
}
