package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import events.BoardResetEvent

/** Cancels the hint job, then sends the reset event. */
internal class BoardResetJob3(
    private val model: BoardViewModel
) {
    /**
     * The hint job is cancelled before the reset event is sent.
     */
    suspend fun invokeSuspend() {
        model.cancelHintJob()
        model.runWithContext(BoardResetEvent)
    }
}
