/*
 * Keeps one full-screen ad at a time, behind a single status shared by the interstitial and
 * rewarded paths. A load checks and sets the status through startLoading. Its callback stores the
 * ad, then loaded marks it LOADED and runs onLoaded, while a failed load clears both ads through
 * failed. A show takes the stored ad, clears it, and hands a dismissal or a failed show to
 * ResetStateAction with the caller's callback. The companion lets the Java jobs call load and show
 * statically.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import app.actions.AdStatus
import app.actions.ResetStateAction
import app.ads.AppSettings
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Holds the full-screen ad of one ad unit. BoardViewModel keeps one per unit (bannerAd,
 * interstitialAd, rewardedAd, and fallbackAd, whose empty unit never loads). An ad is loaded for
 * [adUnitId] (an interstitial by [load], a rewarded one by [loadRewarded]), is shown only once it
 * is loaded, and only once; [status] tells where it stands. Whoever shows it gets its callback
 * back whether the ad was shown or refused, so the flow behind the ad always goes on.
 *
 * The unbuilt callers name the members otherwise: `loadState` is [status]; `interstitial` and
 * `current` are [interstitialAd]; `showInterstitial(unit, callback)` is [show].
 */
class AdManager(val adUnitId: String) {
    /**
     * Shared by both kinds: while a rewarded ad is held, an interstitial load is blocked and an
     * interstitial show is refused.
     */
    @JvmField var status = AdStatus.IDLE
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var rewardedAd: RewardedAd? = null

    /**
     * Loads an interstitial unless one is loading, loaded or on screen, the unit is empty, or a
     * plan or the first days' ad-free period is on. [onLoaded] runs once the ad is held; a failed
     * load leaves the holder [AdStatus.IDLE], ready to try again.
     */
    fun load(context: Context, onLoaded: (() -> Unit)? = null) {
        // The plan and ad-free checks run before startLoading, so a skipped load leaves the status
        // as it was.
        if (AppSettings.premiumActive || AppSettings.adsPaused || !startLoading()) return
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                // Stored before loaded sets LOADED, so an onLoaded that shows at once finds the
                // ad.
                interstitialAd = ad
                loaded(onLoaded)
            }

            override fun onAdFailedToLoad(error: LoadAdError) = failed()
        })
    }

    /** Loads a rewarded ad, as [load] does, whatever the plan: the user asks for it to unlock an action. */
    fun loadRewarded(context: Context, onLoaded: (() -> Unit)? = null) {
        if (!startLoading()) return
        RewardedAd.load(context, adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                loaded(onLoaded)
            }

            override fun onAdFailedToLoad(error: LoadAdError) = failed()
        })
    }

    /**
     * Shows the loaded interstitial and lets go of it. Without one it is refused: nothing changes
     * and [onClosed] runs at once. Otherwise [onClosed] runs when the ad is dismissed
     * ([AdStatus.COMPLETED]) or fails to show ([AdStatus.IDLE]). Returns whether the ad went up.
     */
    @JvmOverloads
    fun show(activity: Activity, onClosed: () -> Unit = {}): Boolean {
        val ad = interstitialAd
        // Both checks matter: after loadRewarded the status is LOADED while interstitialAd is
        // null, so this refuses and the rewarded ad stays held.
        if (status != AdStatus.LOADED || ad == null) return refuse(onClosed)
        // Cleared before showing, so the same ad object is never shown twice.
        interstitialAd = null
        // Set before show, so the dismiss and failure events reach this holder.
        ad.fullScreenContentCallback = closing(onClosed)
        status = AdStatus.SHOWING
        ad.show(activity)
        return true
    }

    /** Shows the loaded rewarded ad as [show] does; [onEarned] runs when the user earns the reward. */
    fun showRewarded(activity: Activity, onEarned: () -> Unit, onClosed: () -> Unit = {}): Boolean {
        val ad = rewardedAd
        if (status != AdStatus.LOADED || ad == null) return refuse(onClosed)
        rewardedAd = null
        ad.fullScreenContentCallback = closing(onClosed)
        status = AdStatus.SHOWING
        // onEarned comes only through the reward listener and onClosed only through the content
        // callback, so an ad closed early gives onClosed without onEarned.
        ad.show(activity, OnUserEarnedRewardListener { onEarned() })
        return true
    }

    private fun startLoading(): Boolean {
        // A blank unit, such as the fallback holder's, never loads; IDLE and COMPLETED are the
        // only states a load starts from.
        if (adUnitId.isBlank() || status == AdStatus.LOADING || status == AdStatus.LOADED ||
            status == AdStatus.SHOWING
        ) return false
        status = AdStatus.LOADING
        return true
    }

    private fun loaded(onLoaded: (() -> Unit)?) {
        status = AdStatus.LOADED
        onLoaded?.invoke()
    }

    private fun failed() {
        interstitialAd = null
        rewardedAd = null
        status = AdStatus.IDLE
    }

    private fun refuse(onClosed: () -> Unit): Boolean {
        // Runs before false is returned, so the caller's flow goes on even though nothing showed.
        onClosed()
        return false
    }

    private fun closing(onClosed: () -> Unit) = object : FullScreenContentCallback() {
        // A dismissal passes 0 and a failed show passes 1 to ResetStateAction, which gets the
        // holder and onClosed and is invoked at once.
        override fun onAdDismissedFullScreenContent() = ResetStateAction(this@AdManager, onClosed, 0)()

        override fun onAdFailedToShowFullScreenContent(error: AdError) = ResetStateAction(this@AdManager, onClosed, 1)()
    }

    /** The static forms the Java jobs call (BoardContextRegister, BindAdService, ShowBillingDialogCoroutine). */
    companion object {
        /**
         * These forward to the instance methods. The static show passes on only an Activity; any
         * other context runs onClosed and returns false.
         */
        @JvmStatic
        fun load(manager: AdManager, context: Context, onLoaded: (() -> Unit)?) = manager.load(context, onLoaded)

        /** Shows the interstitial when [context] is an activity; any other context is refused. */
        @JvmStatic
        fun show(manager: AdManager, context: Context, onClosed: () -> Unit): Boolean =
            if (context is Activity) manager.show(context, onClosed) else manager.refuse(onClosed)
    }
}
