package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel

/** Starts the countdown with the board action of kind 15. */
internal class LaunchGameJob(private val model: BoardViewModel) {
    /**
     * Passes the board action of kind 15 to the countdown.
     */
    suspend fun invokeSuspend() {
        model.runCountdown(BoardModelAction(model, 15))
    }
}
