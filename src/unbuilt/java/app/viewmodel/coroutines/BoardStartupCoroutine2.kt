/*
 * On the main dispatcher, runs the full board startup when Logger reports it is enabled, and
 * otherwise just invokes the callback.
 */
package app.viewmodel.coroutines

import android.content.Context
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardStartupCoroutine2(viewModel: BoardViewModel, context: Context, callback: () -> Unit) {
    if (Logger.isEnabled()) {
        withContext(Dispatchers.Main) {
            boardStartupCoroutine(viewModel, context, callback)
        }
    } else {
        withContext(Dispatchers.Main) {
            invokeCallbackCoroutine(callback)
        }
    }
}
