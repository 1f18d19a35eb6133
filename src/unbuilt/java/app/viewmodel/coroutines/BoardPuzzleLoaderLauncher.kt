/*
 * Runs boardPuzzleLoader on Default; withContext also waits for the event coroutine it launches.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardPuzzleLoaderLauncher(vm: BoardViewModel) {
    withContext(Dispatchers.Default) { boardPuzzleLoader(this, vm) }
}
