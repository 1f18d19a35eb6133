package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the reset-flag job on the IO dispatcher. */
internal class BoardStartJob2(
    private val model: BoardViewModel
) {
    /**
     * Both flag writes in the reset-flag job run on IO.
     */
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            BoardFlagResetJob(model).invokeSuspend()
        }
    }
}
