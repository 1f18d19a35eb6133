/*
 * Sends a REFRESH BoardEvent through the view model's runWithContext.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import w3.BoardEvent

private suspend fun BoardViewModel.refreshBoardWrapper() {
    runWithContext(
        BoardEvent.REFRESH
    )
}
