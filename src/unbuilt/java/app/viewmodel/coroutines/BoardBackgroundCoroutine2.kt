/*
 * Runs BindAdService with the board view model and context on the main dispatcher and waits for it
 * to return.
 */
package app.viewmodel.coroutines

import android.content.Context
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardBackgroundCoroutine2(viewModel: BoardViewModel, context: Context) {
    withContext(Dispatchers.Main) { BindAdService(viewModel, context) }
}
