/*
 * Chooses between resetting the board and showing a rewarded ad, depending on whether the shared
 * themeReady flag is set.
 */
package app.viewmodel.coroutines

import android.content.Context
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ads.AppSettings
import app.viewmodel.state.UiEvent

suspend fun boardSyncCoroutine(
    scope: CoroutineScope,
    viewModel: BoardViewModel,
    context: Context
) {
    when {
        AppSettings.themeReady -> {
            // launch does not wait, so the UI event below can be sent before ResetBoardTask
            // finishes.
            scope.launch { ResetBoardTask(viewModel) }
            viewModel.sendUiEvent(UiEvent)
        }

        else -> {
            viewModel.showRewardedAd(context)
        }
    }
}
