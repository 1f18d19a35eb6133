/*
 * Both branches run on the Main dispatcher; the logger flag picks between registering with the
 * context and running the callback path alone.
 */
package app.viewmodel.coroutines

import android.content.Context
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core2.Callback
import app.core2.Logger

suspend fun loadSettingsTask(
    model: BoardViewModel,
    context: Context,
    callback: Callback,
) {
    if (Logger.isEnabled()) {
        // Only this branch uses the context.
        withContext(Dispatchers.Main) { boardContextRegister(model, context, callback) }
    } else {
        withContext(Dispatchers.Main) { boardCallbackCoroutine(model, callback) }
    }
}
