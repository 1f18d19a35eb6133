/*
 * Starts screenModeCoroutine as its own job in the given scope, then runs boardStateCoroutine on
 * IO.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun boardStartCollector(scope: CoroutineScope, viewModel: BoardViewModel) {
    // Launch returns at once, so this job runs alongside the IO step and is never awaited here.
    scope.launch { screenModeCoroutine(viewModel) }
    withContext(Dispatchers.IO) { boardStateCoroutine(viewModel) }
}
