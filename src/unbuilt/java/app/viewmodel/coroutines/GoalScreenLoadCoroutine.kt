package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.GoalScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the goal screen launch tasks on the IO dispatcher and passes both callbacks straight
 * through.
 */
suspend fun GoalScreenLoadCoroutine(
    viewModel: GoalScreenViewModel,
    setupRequest: (Any?) -> Unit,
    onShutdown: () -> Unit
) = withContext(Dispatchers.IO) {
    GoalScreenLaunchTasks(
        scope = viewModel,
        onShutdown = onShutdown,
        setupRequest = setupRequest,
    )
}
