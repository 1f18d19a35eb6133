// Stand-in for Google Mobile Ads' rewarded format, which is not rebuilt here: only the members the
// app calls. A load delivers a placeholder ad at once; showing it grants the reward and closes it
// again right away (reported on the main thread, as the SDK does).
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener

abstract class RewardedAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity, listener: OnUserEarnedRewardListener)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            // Context, ad unit ID and request are ignored, and onAdFailedToLoad is never called,
            // unlike the SDK.
            callback.onAdLoaded(object : RewardedAd() {
                override var fullScreenContentCallback: FullScreenContentCallback? = null

                override fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
                    Handler(Looper.getMainLooper()).post {
                        listener.onUserEarnedReward(object : RewardItem {})
                        // Only the dismissal is reported, whereas the SDK calls
                        // onAdShowedFullScreenContent first.
                        fullScreenContentCallback?.onAdDismissedFullScreenContent()
                    }
                }
            })
        }
    }
}

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(ad: RewardedAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

/** The reward the user earned; the app reads nothing from it. */
interface RewardItem
