/*
 * Passes the view model and ScreenStateAlt to BoardViewModel.runWithContext.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import w3.ScreenStateAlt

suspend fun boardSuspendActionAlt(viewModel: BoardViewModel){
    BoardViewModel.runWithContext(viewModel, ScreenStateAlt)
}
