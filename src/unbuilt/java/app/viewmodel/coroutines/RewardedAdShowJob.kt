/*
 * Runs boardOpenScreenAction with the activity and board view model on the main dispatcher,
 * suspending until it returns.
 */
package app.viewmodel.coroutines

import android.app.Activity
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rewardedAdShowJob(vm: BoardViewModel, activity: Activity) {

    withContext(Dispatchers.Main) {
        boardOpenScreenAction(activity, vm)
    }
}
