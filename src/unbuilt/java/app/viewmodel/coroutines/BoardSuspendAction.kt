/*
 * Passes the view model and ScreenState.BoardScreen to BoardViewModel.runWithContext.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import w3.ScreenState

suspend fun boardSuspendAction(viewModel: BoardViewModel){
    BoardViewModel.runWithContext(viewModel, ScreenState.BoardScreen)
}
