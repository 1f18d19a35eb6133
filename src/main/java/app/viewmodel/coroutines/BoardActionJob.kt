/*
 * Calls BoardEliminateCandidateAction with j on the IO dispatcher, suspending the caller until it
 * returns.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BoardViewModel.BoardActionJob(j: Int): Unit = withContext(Dispatchers.IO) {
    BoardEliminateCandidateAction(j)
}
