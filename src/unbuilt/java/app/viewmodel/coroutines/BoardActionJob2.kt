/*
 * Passes the stored action to the model's runAction on the Main dispatcher, suspending the caller
 * until runAction returns.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the given action on Main. */
internal class BoardActionJob2(
    private val model: BoardViewModel,
    private val action: () -> Unit
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.Main) {
            model.runAction(action)
        }
    }
}
