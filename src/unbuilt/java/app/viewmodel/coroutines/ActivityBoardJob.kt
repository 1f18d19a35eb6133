/*
 * Calls BoardOpenActivityAction with the given activity on the main dispatcher and suspends until
 * it returns.
 */
package app.viewmodel.coroutines

import android.app.Activity
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BoardViewModel.ActivityBoardJob(activity: Activity) {
    withContext(Dispatchers.Main) { BoardOpenActivityAction(activity) }
}
