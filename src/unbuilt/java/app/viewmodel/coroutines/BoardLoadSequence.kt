/*
 * Prepares the board in two stages, each on its own dispatcher. Only the second stage gets the
 * context and action.
 */
package app.viewmodel.coroutines

import android.content.Context
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the main-thread step first, then the IO step.
suspend fun boardLoadSequence(viewModel: BoardViewModel, context: Context, action: () -> Unit) {
    withContext(Dispatchers.Main) { boardSuspendAction(viewModel) }
    // The first withContext suspends until the main-thread step returns, so this step never
    // overlaps it.
    withContext(Dispatchers.IO) { boardStartupCoroutine2(viewModel, context, action) }
}
