/*
 * Runs boardRefreshAction on the Default dispatcher and suspends the caller until it finishes.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardDispatchedLaunch(vm: BoardViewModel) {
    withContext(Dispatchers.Default) { boardRefreshAction(vm) }
}
