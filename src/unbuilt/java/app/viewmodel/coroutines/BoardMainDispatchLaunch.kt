/*
 * Runs boardResetAction on the main dispatcher, suspending the caller until the reset completes.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardMainDispatchLaunch(vm: BoardViewModel) {
    withContext(Dispatchers.Main) { boardResetAction(vm) }
}
