/*
 * When AppSettings.themeReady is set, starts BoardStartJob2 in the given scope and sends
 * UiEvent.nav; otherwise it shows a rewarded ad using the context.
 */
package app.viewmodel.coroutines

import android.content.Context
import app.ads.AppSettings
import com.dranolio.ui.features.viewmodels.BoardViewModel
import event.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun BoardRefreshCoroutine4(
    scope: CoroutineScope,
    viewModel: BoardViewModel,
    context: Context
) {
    if (AppSettings.themeReady) {
        // launch returns at once, so the nav event can be sent before BoardStartJob2 has finished.
        scope.launch {
            BoardStartJob2(viewModel)
        }
        viewModel.runWithContext(UiEvent.nav)
    } else {
        viewModel.showRewardedAd(context)
    }
}
