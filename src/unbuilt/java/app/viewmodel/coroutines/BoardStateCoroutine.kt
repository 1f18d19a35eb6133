/*
 * Maps the view model's pending timer action and current timer state to either a timer call or a
 * new autosave job. Restart restarts the timer unless the state is Stop, which runs
 * boardWorkerCoroutine instead. Start starts the timer unless the state is Resume, which runs
 * boardStartupCoroutine2Helper. Any other action does nothing.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.viewModelScope
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.boardStateCoroutine(viewModel: BoardViewModel) {
    val timerAction = viewModel.timerAction
    if (timerAction is BoardTimerAction.Restart) {
        when (viewModel.timerState) {
            is BoardTimerState.Start -> viewModel.restartTimer()
            is BoardTimerState.Stop -> {
                // Replace any running job with a fresh one in the view model's scope
                viewModel.autoSaveJob?.cancel()
                // The job runs in viewModelScope, so it ends when the view model is cleared, not
                // when the calling scope does.
                viewModel.autoSaveJob = viewModel.viewModelScope.launch {
                    boardWorkerCoroutine(viewModel)
                }
            }
            else -> viewModel.restartTimer()
        }
    } else if (timerAction is BoardTimerAction.Start) {
        when (viewModel.timerState) {
            is BoardTimerState.Pause -> viewModel.startTimer()
            is BoardTimerState.Resume -> {
                viewModel.autoSaveJob?.cancel()
                viewModel.autoSaveJob = viewModel.viewModelScope.launch {
                    boardStartupCoroutine2Helper(viewModel)
                }
            }
            else -> viewModel.startTimer()
        }
    }
}
