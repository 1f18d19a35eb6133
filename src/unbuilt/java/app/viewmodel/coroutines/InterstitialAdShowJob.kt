/*
 * Runs interstitialAdJob with the board view model, the interstitial ad and the activity on the
 * main dispatcher, suspending until it returns.
 */
package app.viewmodel.coroutines

import android.app.Activity
import com.dranolio.ui.features.viewmodels.BoardViewModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun interstitialAdShowJob(vm: BoardViewModel, interstitialAd: InterstitialAd, activity: Activity) {

    withContext(Dispatchers.Main) {
        interstitialAdJob(vm, interstitialAd, activity)
    }
}
