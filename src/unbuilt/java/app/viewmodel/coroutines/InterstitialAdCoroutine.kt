/*
 * After a 750 ms pause, stores the ad load count and sets the screen to idle. It then either flags
 * a ready interstitial for the UI or asks the ad manager to show one.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.delay
import app.ads.AdLoadResult
import app.actions.AdUnitIds
import app.viewmodel.state.ScreenState

suspend fun interstitialAdCoroutine(viewModel: BoardViewModel, adResult: AdLoadResult) {
    delay(750L)
    viewModel.interstitialCount = adResult.count
    viewModel.screenStateLive.value = ScreenState.IDLE
    val adManager = viewModel.adManager
    when {
        // This branch needs both the ready status and a non-null ad. When taken, hints drop to 0,
        // loading clears and showAdLive becomes true.
        adManager.status == AdUnitIds.AD_UNIT_ID_READY_INTERSTITIAL &&
                adManager.interstitialAd != null -> {
            viewModel.screenStateLive.value = ScreenState.AD_READY
            viewModel.hintCountLive.value = 0
            viewModel.loadingLive.value = false
            viewModel.showAdLive.value = true
        }

        else -> adManager.showInterstitial(
            adResult.adUnit,
            BoardActionLambda(viewModel, 5)
        )
    }
}
