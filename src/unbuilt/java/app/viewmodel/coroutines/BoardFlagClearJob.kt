package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import state.AppState

/** Stores the clear flag as false, then clears the matching in-memory flag. */
internal class BoardFlagClearJob(private val model: BoardViewModel) {
    /**
     * The stored flag is written before the in-memory one, so a failure in the store leaves the
     * in-memory flag still pending.
     */
    suspend fun invokeSuspend() {
        model.stores.clearFlagStore.dispatchFlag(false)
        AppState.clearFlagPending = false
    }
}
