// Stand-in for Google Mobile Ads' interstitial format, which is not rebuilt here: only the members
// the app calls. A load delivers a placeholder ad at once; showing it closes it again right away
// (reported on the main thread, as the SDK does).
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            // Context, ad unit ID and request are ignored and onAdFailedToLoad is never called,
            // unlike the SDK, whose loads can fail.
            callback.onAdLoaded(object : InterstitialAd() {
                override var fullScreenContentCallback: FullScreenContentCallback? = null

                override fun show(activity: Activity) {
                    Handler(Looper.getMainLooper()).post { fullScreenContentCallback?.onAdDismissedFullScreenContent() }
                }
            })
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
