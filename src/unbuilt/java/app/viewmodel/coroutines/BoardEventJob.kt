/*
 * Passes BoardUpdateEvent to runWithContext and suspends until that call returns.
 */
package app.viewmodel.coroutines

import app.events.BoardUpdateEvent
import com.dranolio.ui.features.viewmodels.BoardViewModel

internal suspend fun BoardViewModel.BoardEventJob() {
    runWithContext(BoardUpdateEvent)
}
