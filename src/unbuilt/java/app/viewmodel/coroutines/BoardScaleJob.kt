/*
 * Submits the user's rating through the view model on the IO dispatcher, suspending until that
 * call returns.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun boardScaleJob(boardViewModel: BoardViewModel, userRating: Float) {
    withContext(Dispatchers.IO) {
        boardViewModel.submitAppRating(userRating)
    }
}
