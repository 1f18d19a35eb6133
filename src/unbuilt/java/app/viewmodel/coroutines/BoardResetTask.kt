/*
 * Sets mutableLoading false, runs BoardEventReset, and only after it returns sets selectedIndex to
 * -1 and mutableErrorKind to ErrorCellKind.
 */
package app.viewmodel.coroutines

import app.board.ErrorCellKind
import app.events.BoardEventReset
import com.dranolio.ui.features.viewmodels.BoardViewModel

internal suspend fun boardResetTask(viewModel: BoardViewModel) {
    viewModel.mutableLoading.set(false)
    BoardViewModel.runWithContext(viewModel, BoardEventReset)
    viewModel.selectedIndex = -1
    viewModel.mutableErrorKind.set(ErrorCellKind)
}
