package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import events.BoardLoadEvent

/** Sends the load event, then moves the selection. */
internal class BoardLoadJob3(
    private val model: BoardViewModel
) {
    /**
     * The load event is sent before the selection is moved.
     */
    suspend fun invokeSuspend() {
        model.runWithContext(BoardLoadEvent)
        model.moveSelection()
    }
}
