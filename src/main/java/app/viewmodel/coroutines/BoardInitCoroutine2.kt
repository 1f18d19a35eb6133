/*
 * Suspends while BoardViewModel.fetchStats runs for the given view model.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel

suspend fun boardInitCoroutine2(vm: BoardViewModel) {
    BoardViewModel.fetchStats(vm)
}
