package app.viewmodel.coroutines

import android.app.Activity
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shows the dialog for the given activity on the IO dispatcher. */
internal class ShowDialogJob(
    private val activity: Activity,
    private val model: BoardViewModel
) {
    /**
     * Suspends until the dialog call finishes on IO.
     */
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            model.showDialog(activity)
        }
    }
}
