/*
 * Updates the board state and then reloads the settings, strictly in that order.
 */
package app.viewmodel.coroutines

import android.content.Context
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core2.Callback

suspend fun reloadBoardTask(
    model: BoardViewModel,
    context: Context,
    callback: Callback,
) {
    // This finishes before the settings load starts.
    withContext(Dispatchers.Main) { boardStateUpdate(model) }
    // loadSettingsTask switches to Main for its own work.
    withContext(Dispatchers.IO) { loadSettingsTask(model, context, callback) }
}
