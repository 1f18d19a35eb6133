/*
 * Suspends for 100 milliseconds without blocking a thread, then calls the model's showDialog with
 * the activity on the Main dispatcher.
 */
package app.viewmodel.coroutines

import android.app.Activity
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Waits briefly, then shows the dialog on Main. */
internal class DelayedShowJob(
    private val activity: Activity,
    private val model: BoardViewModel
) {
    suspend fun invokeSuspend() {
        delay(100)
        withContext(Dispatchers.Main) {
            model.showDialog(activity)
        }
    }
}
