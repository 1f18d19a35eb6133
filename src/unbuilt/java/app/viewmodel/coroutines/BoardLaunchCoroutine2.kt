/*
 * Runs resetDialogFlagCoroutine on the main dispatcher and suspends the caller until it finishes.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardLaunchCoroutine2(viewModel: BoardViewModel){
    withContext(Dispatchers.Main){
        resetDialogFlagCoroutine(viewModel)
    }
}
