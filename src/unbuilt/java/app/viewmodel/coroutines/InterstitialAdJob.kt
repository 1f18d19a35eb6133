/*
 * Shows the ad notice for 2.5 seconds and then hides it. After a further 100 ms pause it shows the
 * interstitial ad over the given activity.
 */
package app.viewmodel.coroutines

import android.app.Activity
import app.events.HideAdNoticeEvent
import app.events.ShowAdNoticeEvent
import com.dranolio.ui.features.viewmodels.BoardViewModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.delay

internal suspend fun BoardViewModel.InterstitialAdJob(interstitialAd: InterstitialAd, activity: Activity) {
    runWithContext(ShowAdNoticeEvent)
    delay(2500)
    runWithContext(HideAdNoticeEvent)
    delay(100)
    interstitialAd.show(activity)
}
