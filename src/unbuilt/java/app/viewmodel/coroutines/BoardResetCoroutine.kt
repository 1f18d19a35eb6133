/*
 * Sends a RESTART BoardEvent through runWithContext, the same path the refresh wrapper uses.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import w3.BoardEvent

private suspend fun BoardViewModel.resetBoardWrapper() {
    runWithContext(
        BoardEvent.RESTART
    )
}
