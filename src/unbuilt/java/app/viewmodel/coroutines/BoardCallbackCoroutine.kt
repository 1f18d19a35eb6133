/*
 * Passes AdReadyState to runWithContext and calls onDone only after that call returns.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import event.AdReadyState

suspend fun BoardCallbackCoroutine(viewModel: BoardViewModel, onDone: () -> Unit) {
    viewModel.runWithContext(AdReadyState)
    onDone()
}
