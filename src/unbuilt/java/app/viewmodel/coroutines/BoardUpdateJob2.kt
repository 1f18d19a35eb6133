/*
 * Runs boardSetFlagTrueAction on the main dispatcher, so the caller may be on any thread.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardUpdateJob2(vm: BoardViewModel) {

    withContext(Dispatchers.Main) {
        boardSetFlagTrueAction(vm)
    }
}
