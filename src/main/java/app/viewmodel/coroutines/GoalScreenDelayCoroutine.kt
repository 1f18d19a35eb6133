/*
 * Suspends for 1500 ms and then sends DelayElapsedEvent to the view model; if the coroutine is
 * cancelled during the wait, the event is not sent.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.GoalScreenViewModel
import events.DelayElapsedEvent
import kotlinx.coroutines.delay

suspend fun GoalScreenDelayCoroutine(
    viewModel: GoalScreenViewModel
) {
        delay(1500)
        viewModel.handleEvent(DelayElapsedEvent)
    }
