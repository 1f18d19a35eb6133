/*
 * Runs BannerAdLoader with the activity and view model on the main dispatcher, suspending until it
 * finishes.
 */
package app.viewmodel.coroutines

import android.app.Activity
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun boardActivityTask(activity: Activity, viewModel: BoardViewModel) {
    withContext(Dispatchers.Main) { BannerAdLoader(activity, viewModel) }
}
