/*
 * Runs ResetBoardJob, which saves stats and then loads settings, on the IO dispatcher and waits
 * for it.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BoardViewModel.BoardStartJob(): Unit = withContext(Dispatchers.IO) {
    ResetBoardJob()
}
