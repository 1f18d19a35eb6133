/*
 * Runs saveSessionData with the given callback on the IO dispatcher, which keeps the save off the
 * main thread.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun BoardViewModel.saveBoard(
    callback: () -> Unit
) {
    withContext(Dispatchers.IO) {
        saveSessionData(callback)
    }
}
