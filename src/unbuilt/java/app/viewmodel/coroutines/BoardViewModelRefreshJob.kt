/*
 * Suspends the caller until BoardShowFlagAction has run for the view model on the Main dispatcher.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardViewModelRefreshJob(viewModel: BoardViewModel) {
    withContext(Dispatchers.Main) { BoardShowFlagAction(viewModel) }
}
