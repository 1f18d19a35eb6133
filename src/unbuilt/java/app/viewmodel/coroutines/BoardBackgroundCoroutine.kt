/*
 * Runs BoardLoadJob3 on the main dispatcher and returns its result, whichever dispatcher the
 * caller is on.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BoardBackgroundCoroutine(
    viewModel: BoardViewModel
) = withContext(Dispatchers.Main) {
    BoardLoadJob3(viewModel)
}
