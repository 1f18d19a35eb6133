/*
 * Forwards each EventBus event to runWithContext and suspends for as long as collection continues.
 */
package app.viewmodel.coroutines

import app.board.EventBus
import com.dranolio.ui.features.viewmodels.BoardViewModel

private suspend fun BoardViewModel.launchEvent() {
    EventBus.collect { event ->
        runWithContext(event)
    }
}
