/*
 * After every intervalSeconds, adds the interval to remainingTrophyIndex and calls syncTimer on
 * the main thread. The loop has no exit of its own and ends only when the coroutine is cancelled.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.viewModelScope
import com.dranolio.ui.features.viewmodels.BoardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.actions.AdStatus
import t2.LogUtils

// Counts elapsed seconds and shows an interstitial whenever the count is a multiple of adEvery.
internal suspend fun BoardViewModel.runBoardTimer(intervalSeconds: Int, adEvery: Int) {
    delay(intervalSeconds * 1000L)
    remainingTrophyIndex += intervalSeconds
    val timeUpdateRunnable = {
        syncTimer()
    }
    withContext(Dispatchers.Main) { timeUpdateRunnable() }
    while (true) {
        LogUtils.log(logTag, "Delay Time: $remainingTrophyIndex")
        // adEvery must be non-zero. With an interval of 5 and adEvery 30, the check hits at 30, 60
        // and so on. An interval of 4 with adEvery 30 hits only at 60, 120 and so on.
        if (remainingTrophyIndex % adEvery == 0) {
            LogUtils.log(logTag, "Ad Time: $remainingTrophyIndex")
            val interAd = adManager.interstitial
            if (adManager.status == AdStatus.boardInterstitial && interAd != null) {
                // The launch keeps the loop from waiting on the ad.
                viewModelScope.launch { showAd() }
            }
        }
        delay(intervalSeconds * 1000L)
        remainingTrophyIndex += intervalSeconds
        withContext(Dispatchers.Main) { timeUpdateRunnable() }
    }
}
